/*
 * Holds a lottery's id, name, icon and optional draw time as a value object, with equality and
 * hash over all four fields.
 */
package melnotro.jalvedor2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class LotteryInfo {
    public final Calendar drawTime;
    public final String icon;
    public final int id;
    public final String name;

    public LotteryInfo(Calendar drawTime, String icon, int id, String name) {
        // icon and name must not be null. drawTime may be null and is stored as the same Calendar
        // object passed in.
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        this.drawTime = drawTime;
        this.icon = icon;
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LotteryInfo)) {
            return false;
        }
        LotteryInfo lotteryInfo = (LotteryInfo) obj;
        // Calendar.equals matches only when both the time and the calendar settings, such as time
        // zone, are the same. The same instant in two time zones is therefore unequal.
        return Intrinsics.areEqual(this.drawTime, lotteryInfo.drawTime) && Intrinsics.areEqual(this.icon, lotteryInfo.icon) && this.id == lotteryInfo.id && Intrinsics.areEqual(this.name, lotteryInfo.name);
    }

    @Override
    public int hashCode() {
        Calendar calendar = this.drawTime;
        // A null drawTime adds 0. Then icon, id and name are folded in, with a multiply by 31
        // before each.
        return (((calendar == null ? 0 : calendar.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.id) * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "LotteryInfo(drawTime=" + this.drawTime + ", icon=" + this.icon + ", id=" + this.id + ", name=" + this.name + ")";
    }
}
