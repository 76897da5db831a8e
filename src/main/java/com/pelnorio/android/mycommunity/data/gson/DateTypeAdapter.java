package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for handling different formats for {@link Calendar} objects.
 * Dates are always serialized as "yyyy-MM-dd", and deserialized according to the format
 * they're received as.
 */
public final class DateTypeAdapter extends TypeAdapter<Calendar> {

    /**
     * These SimpleDateFormat instances are shared statically and SimpleDateFormat is not
     * thread-safe, so each use is synchronized on the instance. All three use the device
     * locale and time zone.
     */
    private static final SimpleDateFormat dateTimeMillisFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
    private static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public Calendar read(JsonReader reader) throws IOException {
        return readCalendar(reader);
    }

    @Override
    public void write(JsonWriter writer, Calendar calendar) throws IOException {
        writeCalendar(writer, calendar);
    }

    /**
     * Write a Calendar in the "yyyy-MM-dd" format.
     */
    public void writeCalendar(JsonWriter writer, Calendar calendar) throws IOException {
        // Writing drops the time of day: a calendar at 14:30 on 3 March is written as its date
        // only, so a read after a write returns midnight.
        String format;
        synchronized (dateFormat) {
            format = dateFormat.format(calendar.getTime());
        }
        writer.value(format);
    }

    /**
     * Read a Calendar in the "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd'T'HH:mm:ss.SSS"
     * format, depending on the text received.
     */
    public Calendar readCalendar(JsonReader reader) throws IOException {
        // JSON null is read as null; otherwise the next token is read as a string, so a JSON
        // number is coerced.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String dateString = reader.nextString();
        SimpleDateFormat format;
        // The format is chosen by the text itself: "T" plus "." selects the millisecond pattern,
        // "T" alone the seconds pattern, and anything else the date-only pattern.
        if (dateString.contains("T") && dateString.contains(".")) {
            format = dateTimeMillisFormat;
        } else if (dateString.contains("T")) {
            format = dateTimeFormat;
        } else {
            format = dateFormat;
        }
        try {
            Date date;
            synchronized (format) {
                date = format.parse(dateString);
            }

            // Each read returns a new Calendar, so callers may mutate it freely.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            return calendar;
        } catch (ParseException e) {
            // The message always names the millisecond pattern, whichever pattern was actually
            // tried.
            throw new JsonParseException("Couldn't parse date " + dateString +
                    " using pattern yyyy-MM-dd'T'HH:mm:ss.SSS", e);
        }
    }
}
