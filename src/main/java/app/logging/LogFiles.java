package app.logging;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Utility class to handle ETN log files
 */

public final class LogFiles {


    /**
     * Accepts only names of the form etnlog_Y_M_D, giving local midnight of that day, and returns
     * null for anything else. A non-numeric part, or a suffix on the day such as ".zip", makes
     * Integer.valueOf throw, so callers strip ".zip" first.
     */
    @Nullable
    public final Calendar parseDate(String filename)
    {
        // Limit 0 keeps trailing empty parts, which are removed below.
        List<String> parts = new Regex("_").split(filename, 0);
        // drop trailing empty parts
        Collection filteredParts = CollectionsKt.emptyList();
        if (!parts.isEmpty())
        {
            ListIterator collection_utils = parts.listIterator(parts.size());
            while(true)
            {
                if (collection_utils.hasPrevious())
                {
                    if (((String)collection_utils.previous()).length() == 0)
                        continue;
                    filteredParts = CollectionsKt.take(parts, collection_utils.nextIndex() + 1);
                }
                break;
            }
        }
        Collection collection_utils = filteredParts;
        String[] elements = new String[0];
        String[] strings = (String[])collection_utils.toArray(elements);
        // Exactly four parts are required.
        if ((strings.length == 4) && Intrinsics.areEqual(strings[0], "etnlog"))
        {
            Integer year = Integer.valueOf(strings[1]);
            Integer month = Integer.valueOf(strings[2]);
            // Calendar months are 0-based: month 3 in the name becomes 2.
            int month_since_jan = month.intValue() - 1;
            Integer day = Integer.valueOf(strings[3]);
            int y = year.intValue();
            int d = day.intValue();

            return new GregorianCalendar(y, month_since_jan, d);
        }
        return null;
    }

    public final String getExtension(String filename)
    {
        int dot_at = filename.lastIndexOf(".");
        // Returned without the dot and in its original case.
        String extension_with_dot = filename.substring(dot_at + 1);
        return extension_with_dot;
    }

    /**
     * Day and month are not zero-padded, so the name has the form etnlog_Y_3_7, which parseDate
     * reads back.
     */
    public final String currentFileName() {
        Calendar cal = (Calendar)(new GregorianCalendar());
        long time_millis = System.currentTimeMillis();

        cal.setTimeInMillis(time_millis);
        String format = "etnlog_%d_%d_%d";
        Object[] args = new Object[3];
        // Fields 1, 2 and 5 are YEAR, MONTH (0-based, hence +1) and DAY_OF_MONTH.
        int year = cal.get(1);
        args[0] = year;
        int month = cal.get(2) + 1;
        args[1] = month;
        int day = cal.get(5);
        args[2] = day;
        int args_length = 3;
        // A fixed locale keeps the digits the same whatever the device locale.
        String format_res = String.format(Locale.GERMAN, format, Arrays.copyOf(args, args_length));
        return format_res;
    }

    public final boolean hasAllowedExtension(@NotNull String filename, @NotNull String[] allowedExtensions)
    {
        String extension = getExtension(filename);
        String extension_upper = extension.toUpperCase(Locale.ROOT);
        // supportedExtensions is upper case, so the extension is uppercased before the lookup.
        return ArraysKt.contains(allowedExtensions, extension_upper);
    }

    public final boolean isSmallerThanKb(String filepath, int maxSizeKB)
    {
        // A missing file has length 0 and passes. Integer division makes this true exactly for
        // sizes below maxSizeKB * 1024 bytes. For example, with 1 KB, 1023 bytes passes and 1024
        // does not.
        Long fileSizeByte = new File(filepath).length();
        Long fileSizeKB = fileSizeByte / 1024;
        return (fileSizeKB < maxSizeKB);
    }

    public final void deleteOldLogs(Context context, int daysKeepLogs) {
        File directory = context.getDir("EtnLogs", Context.MODE_PRIVATE);

        if (directory.isDirectory()) {
            Calendar lastValidDate = new GregorianCalendar();
            lastValidDate.setTimeInMillis(System.currentTimeMillis());
            // Fields 11 to 14 clear the hour, minute, second and millisecond, so the result can be
            // compared with the midnight dates from parseDate.
            lastValidDate.set(11, 0);
            lastValidDate.set(12, 0);
            lastValidDate.set(13, 0);
            lastValidDate.set(14, 0);
            // Field 5 is DAY_OF_MONTH. With 7, a log dated exactly 7 days ago is kept and older
            // ones are deleted.
            lastValidDate.add(5, -daysKeepLogs);

            Calendar currentDate = new GregorianCalendar();
            currentDate.setTimeInMillis(System.currentTimeMillis());
            currentDate.set(11, 0);
            currentDate.set(12, 0);
            currentDate.set(13, 0);
            currentDate.set(14, 0);

            String[] fileList = directory.list();

            for (String fileName : fileList) {
                boolean isZipFile = fileName.endsWith(".zip");

                String isZipStripped;
                if (isZipFile) {
                    isZipStripped = fileName.substring(0, fileName.length()-4); // cut ending (.zip)
                } else {
                    isZipStripped = fileName;
                }

                Calendar maybeNull2 = this.parseDate(isZipStripped);
                if (maybeNull2 != null)  {
                    Calendar date = maybeNull2;
                    File elementFile = new File(directory, fileName);
                    // Expired files are deleted whether or not they are zipped. Older unzipped
                    // logs still kept are zipped. Today's log, still being written, is left as is.
                    if (date.compareTo(lastValidDate) == -1) {
                        boolean result6 = elementFile.delete();
                    } else if (!isZipFile) {
                        if (date.compareTo(currentDate) != 0) {
                            File zip = zipFile(elementFile);
                            if (zip != null) {
                                boolean done = elementFile.delete();
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Writes every given file into one archive. Any exception is printed and not thrown.
     */
    public final void zipFiles(File[] files, String zipFilepath)
    {
        int BUFFER_SIZE = 2048;
        try {
            int i = 0;
            FileOutputStream zipFileOut = new FileOutputStream(zipFilepath);
            BufferedOutputStream bufferedFileOut = new BufferedOutputStream(zipFileOut);
            try (ZipOutputStream zipCompressedOut = new ZipOutputStream(bufferedFileOut)) {
            // One buffer is reused for every file.
            byte[] bytes = new byte[BUFFER_SIZE];
            int bytes_len = files.length;
            while (i < bytes_len)
            {
                File current_file = files[i];
                FileInputStream fileIn = new FileInputStream(current_file);
                try (BufferedInputStream buffFileIn = new BufferedInputStream(fileIn, BUFFER_SIZE)) {

                String file_path = files[i].getCanonicalPath();
                String base_path = files[i].getCanonicalPath();
                int slash_at = base_path.lastIndexOf("/");
                String sub_path = file_path.substring(slash_at + 1);
                ZipEntry zipEntry = new ZipEntry(sub_path);
                zipCompressedOut.putNextEntry(zipEntry);

                int read_bytes;
                while (true)
                {
                    read_bytes = buffFileIn.read(bytes, 0, BUFFER_SIZE);
                    if (read_bytes == -1)
                        break;
                    zipCompressedOut.write(bytes, 0, read_bytes);
                }
                }
                i += 1;
            }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            new File(zipFilepath).delete();
        }
    }

    public final File zipFile(File file) {
        // The archive sits beside the input, named after it with ".zip" added.
        String filePath = file.getAbsolutePath() + ".zip";
        zipFiles(new File[]{file}, filePath);
        File zip = new File(filePath);
        return zip.exists() ? zip : null;
    }

    @Nullable
    public final File zipLogDirectory(@NotNull Context context, @NotNull String logOutputName) {
        File dir = context.getDir("EtnLogs", Context.MODE_PRIVATE);
        if (dir.isDirectory()) {
            File[] logFiletList = dir.listFiles();
            // Written to filesDir, outside EtnLogs, so the export is neither included in later
            // exports nor handled by deleteOldLogs.
            String logOutputPath = context.getFilesDir().getAbsolutePath() + "/" + logOutputName;
            zipFiles(logFiletList, logOutputPath);
            return new File(logOutputPath);
        }
        return null;
    }

    public static final LogFiles INSTANCE = new LogFiles();
    public static final LogFiles instance = INSTANCE;

    /**
     * Kept upper case to match hasAllowedExtension.
     */
    public static final String[] supportedExtensions = {"PDF", "JPEG", "JPG", "TIFF", "TIF"};

    public final String[] getSupportedExtensions() {
        return LogFiles.supportedExtensions;
    }

}
