/*
 * Lets Retrofit turn Calendar arguments of request methods into text. The factory hands out its
 * single converter only for parameters of type Calendar, and that converter formats the calendar's
 * date as a four-digit year, two-digit month and two-digit day joined by hyphens.
 */
package melnotro.network3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CalendarConverterFactory extends Converter.Factory {
    public final CalendarStringConverter converter;

    public static final class CalendarStringConverter implements Converter<Calendar, String> {
        /**
         * Shared by every caller, so each format call below locks on it, because SimpleDateFormat
         * is not thread-safe.
         */
        public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        @Override
        public String convert(Calendar calendar) {
            Date time;
            // A null calendar yields null instead of text.
            if (calendar == null || (time = calendar.getTime()) == null) {
                return null;
            }
            synchronized (dateFormat) {
                return dateFormat.format(time);
            }
        }
    }

    public CalendarConverterFactory(CalendarStringConverter calendarConverter) {
        Intrinsics.checkNotNullParameter(calendarConverter, "calendarConverter");
        this.converter = calendarConverter;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Matches only the exact Calendar class and not a subclass type; returning null lets
        // Retrofit ask the next converter factory.
        if (Intrinsics.areEqual(type, Calendar.class)) {
            return this.converter;
        }
        return null;
    }
}
