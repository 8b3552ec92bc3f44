// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The push message model: only the fields the app's copy of the SDK reads and writes, kept as a Parcelable because
// the copy passes it in intents and copies it through a Parcel.
package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {
    public String id;
    public String type;
    public String title;
    public String text;
    public String inapp;
    public String url;
    public String deeplink;

    public Message() {
    }

    protected Message(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        text = in.readString();
        inapp = in.readString();
        url = in.readString();
        deeplink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(inapp);
        dest.writeString(url);
        dest.writeString(deeplink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public String toString() {
        return "Message{id=" + id + ", type=" + type + ", title=" + title + ", text=" + text + "}";
    }
}
