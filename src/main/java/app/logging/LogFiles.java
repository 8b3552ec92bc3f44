/*
 * Manages the daily log files in the app's private EtnLogs directory: it builds and parses names
 * of the form etnlog_<year>_<month>_<day>, zips finished days, removes expired ones and zips the
 * whole directory for export. deleteOldLogs reads each file's day with parseDate and compresses
 * with zipFile, which wraps zipFiles. zipLogDirectory reuses zipFiles for a multi-file archive.
 * zipFiles signals failure only by deleting its output, so callers check whether the archive
 * exists. Other helpers test a file's extension against an uppercase list or its size in
 * kilobytes.
 */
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
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Utility class to handle ETN log files
 */

public final class LogFiles {


    /**
     * Returns midnight, in the default time zone, of the day named by an etnlog file name. It
     * returns null unless the name splits on '_' into exactly four parts and the first part is
     * etnlog. Trailing empty parts are dropped first, so etnlog_Y_M_D_ still counts as four parts.
     * The last three parts must be plain decimal integers, or Integer.valueOf throws
     * NumberFormatException. The month in the name is 1-based.
     */
    @Nullable
    public final Calendar parseDate(String filename)
    {
        List<String> parts = new Regex("_").split(filename, 0);
        // drop trailing empty parts
        Collection filteredParts = CollectionsKt.emptyList();
        if (!parts.isEmpty())
        {
            ListIterator<String> backwards = parts.listIterator(parts.size());
            while(true)
            {
                if (backwards.hasPrevious())
                {
                    if (backwards.previous().length() == 0)
                        continue;
                    // After previous(), nextIndex() is the index of the last non-empty part, so
                    // taking one more than it keeps every part up to it; if all parts are empty,
                    // filteredParts stays empty and the method returns null.
                    filteredParts = CollectionsKt.take(parts, backwards.nextIndex() + 1);
                }
                break;
            }
        }
        String[] strings = (String[]) filteredParts.toArray(new String[0]);
        if ((strings.length == 4) && Intrinsics.areEqual(strings[0], "etnlog"))
        {
            Integer year = Integer.valueOf(strings[1]);
            Integer month = Integer.valueOf(strings[2]);
            int month_since_jan = month.intValue() - 1;
            Integer day = Integer.valueOf(strings[3]);

            return new GregorianCalendar(year.intValue(), month_since_jan, day.intValue());
        }
        return null;
    }

    public final String getExtension(String filename)
    {
        // With no dot, lastIndexOf gives -1 and the whole name is returned; "scan.pdf" gives
        // "pdf".
        int dot_at = filename.lastIndexOf(".");
        return filename.substring(dot_at + 1);
    }

    public final String currentFileName() {
        Calendar cal = new GregorianCalendar();

        cal.setTimeInMillis(System.currentTimeMillis());
        String format = "etnlog_%d_%d_%d";
        Object[] args = new Object[3];
        args[0] = cal.get(Calendar.YEAR);
        // MONTH is 0-based, hence +1.
        args[1] = cal.get(Calendar.MONTH) + 1;
        args[2] = cal.get(Calendar.DAY_OF_MONTH);
        // Fields are not zero-padded, which parseDate accepts. The fixed locale gives the same
        // digits whatever the device's locale.
        return String.format(Locale.GERMAN, format, args);
    }

    public final boolean hasAllowedExtension(@NotNull String filename, @NotNull String[] allowedExtensions)
    {
        String extension = getExtension(filename);
        String extension_upper = extension.toUpperCase(Locale.ROOT);
        // Only the file's extension is uppercased, so allowedExtensions must hold uppercase
        // entries, as supportedExtensions does; "a.Pdf" matches "PDF".
        return ArraysKt.contains(allowedExtensions, extension_upper);
    }

    public final boolean isSmallerThanKb(String filepath, int maxSizeKB)
    {
        Long fileSizeByte = new File(filepath).length();
        // Integer division rounds down, so 2047 bytes counts as 1 KB and passes a limit of 2; a
        // missing file has length 0.
        Long fileSizeKB = fileSizeByte / 1024;
        return (fileSizeKB < maxSizeKB);
    }

    public final void deleteOldLogs(Context context, int daysKeepLogs) {
        File directory = context.getDir("EtnLogs", Context.MODE_PRIVATE);

        if (directory.isDirectory()) {
            Calendar lastValidDate = new GregorianCalendar();
            lastValidDate.setTimeInMillis(System.currentTimeMillis());
            // Clearing the time of day lets the result be compared with the midnight dates from
            // parseDate.
            lastValidDate.set(Calendar.HOUR_OF_DAY, 0);
            lastValidDate.set(Calendar.MINUTE, 0);
            lastValidDate.set(Calendar.SECOND, 0);
            lastValidDate.set(Calendar.MILLISECOND, 0);
            // With 7, a log dated exactly 7 days ago is kept and older ones are deleted.
            lastValidDate.add(Calendar.DAY_OF_MONTH, -daysKeepLogs);

            Calendar currentDate = new GregorianCalendar();
            currentDate.setTimeInMillis(System.currentTimeMillis());
            currentDate.set(Calendar.HOUR_OF_DAY, 0);
            currentDate.set(Calendar.MINUTE, 0);
            currentDate.set(Calendar.SECOND, 0);
            currentDate.set(Calendar.MILLISECOND, 0);

            String[] fileList = directory.list();

            for (String fileName : fileList) {
                boolean isZipFile = fileName.endsWith(".zip");

                String logName;
                if (isZipFile) {
                    logName = fileName.substring(0, fileName.length()-4); // cut ending (.zip)
                } else {
                    logName = fileName;
                }

                // Names that parseDate rejects are left alone.
                Calendar date = this.parseDate(logName);
                if (date != null)  {
                    File elementFile = new File(directory, fileName);
                    // Files dated before the cutoff are deleted, zipped or not. A plain log from
                    // an earlier day that is still kept gets zipped, and today's plain log is left
                    // as it is.
                    if (date.compareTo(lastValidDate) == -1) {
                        elementFile.delete();
                    } else if (!isZipFile) {
                        if (date.compareTo(currentDate) != 0) {
                            File zip = zipFile(elementFile);
                            // The original is deleted only if the archive exists. zipFiles removes
                            // an archive that failed, so the plain log stays and is tried again on
                            // the next run.
                            if (zip != null) {
                                elementFile.delete();
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Writes each file as one entry in a new archive at zipFilepath, replacing any file already
     * there. Entry names are the text after the last '/' of each canonical path, so folders are
     * flattened, and two files with the same name make ZipOutputStream throw. Any exception is
     * caught and printed, and the partial archive is deleted.
     */
    public final void zipFiles(File[] files, String zipFilepath)
    {
        int BUFFER_SIZE = 2048;
        try {
            int i = 0;
            FileOutputStream zipFileOut = new FileOutputStream(zipFilepath);
            BufferedOutputStream bufferedFileOut = new BufferedOutputStream(zipFileOut);
            // Closing the ZipOutputStream also closes the buffered and file streams beneath it and
            // writes the archive's directory, so the archive is complete only after this block
            // ends.
            try (ZipOutputStream zipCompressedOut = new ZipOutputStream(bufferedFileOut)) {
            byte[] bytes = new byte[BUFFER_SIZE];
            int file_count = files.length;
            while (i < file_count)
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
        // The archive sits next to the file, with ".zip" appended to its full name; deleteOldLogs
        // strips that suffix off again when parsing.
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
            // The archive goes into the app's files directory, outside EtnLogs. The File is
            // returned even if zipFiles failed and removed it, so callers should check exists().
            String logOutputPath = context.getFilesDir().getAbsolutePath() + "/" + logOutputName;
            zipFiles(logFiletList, logOutputPath);
            return new File(logOutputPath);
        }
        return null;
    }

    public static final LogFiles INSTANCE = new LogFiles();
    /**
     * Both fields point to the same shared object.
     */
    public static final LogFiles instance = INSTANCE;

    public static final String[] supportedExtensions = {"PDF", "JPEG", "JPG", "TIFF", "TIF"};

    public final String[] getSupportedExtensions() {
        return LogFiles.supportedExtensions;
    }

}
