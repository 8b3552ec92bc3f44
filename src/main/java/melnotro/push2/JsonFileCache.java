/*
 * Keeps hits as a JSON array in one file. addTags merges new hits with the stored ones, caps them
 * at maxSize and rewrites the file. loadTags and loadImpressions read the file, empty it and hand
 * the parsed list to a HitFilter. Tags and impressions are read from the same cacheFile. The
 * loaded flags are static and shared by every instance, so after one load succeeds, no instance
 * loads that kind again in the same process.
 */
package melnotro.push2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.push.inapp.Logger;

import ie.imobile.extremepush.api.model.ImpressionItem;
import ie.imobile.extremepush.api.model.TagItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class JsonFileCache<T> {
    public static final String LOG_TAG = "a";
    public static ArrayDeque<HitFilter<TagItem>> pendingTags = new ArrayDeque<>();
    public static ArrayDeque<HitFilter<ImpressionItem>> pendingImpressions = new ArrayDeque<>();
    /**
     * Set only after a non-empty read; a parse error resets it so a later call can try again.
     */
    public static boolean tagsLoaded = false;
    public static boolean impressionsLoaded = false;
    public File cacheFile;
    public int maxSize;
    public String tagsJson;
    public String impressionsJson;
    public final String tagsFileName = "tags_log.txt";
    public final String impressionsFileName = "imps_log.txt";

    public JsonFileCache(File file, int maxSize) {
        this.maxSize = maxSize;
        this.cacheFile = file;
        if (file.exists()) {
            // Creation errors are logged, not thrown, so an instance can exist without its file.
            return;
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            Logger.error(LOG_TAG, e);
        }
    }

    public static String readAll(FileReader fileReader) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                bufferedReader.close();
                return sb.toString();
            }
            // Line breaks are dropped, which leaves valid JSON unchanged in meaning because JSON
            // allows them only between tokens.
            sb.append(line);
        }
    }

    public void loadTags(HitFilter<TagItem> hitFilter) {
        List list;
        if (!tagsLoaded) {
            this.tagsJson = readFile();
            // The file is emptied before parsing, so its content is handed over once and is lost
            // if parsing fails.
            clearCache();
            if (this.tagsJson.equals("") || this.tagsJson == null) {
                return;
            }
            tagsLoaded = true;
            Gson gson = new Gson();
            try {
                // Parsing into a raw ArrayList yields Gson's untyped values, such as maps for JSON
                // objects, not TagItem instances.
                list = (List) gson.fromJson(this.tagsJson, ArrayList.class);
            } catch (JsonSyntaxException unused) {
                Logger.log(LOG_TAG, "Tag store corrupted, clearing cached tags");
                tagsLoaded = false;
                return;
            }
            hitFilter.filter(list);
        }
    }

    public void loadImpressions(HitFilter<ImpressionItem> hitFilter) {
        List list;
        if (!impressionsLoaded) {
            this.impressionsJson = readFile();
            clearCache();
            if (this.impressionsJson.equals("") || this.impressionsJson == null) {
                return;
            }
            impressionsLoaded = true;
            Gson gson = new Gson();
            try {
                list = (List) gson.fromJson(this.impressionsJson, ArrayList.class);
            } catch (JsonSyntaxException unused) {
                Logger.log(LOG_TAG, "Tag store corrupted, clearing cached tags");
                impressionsLoaded = false;
                return;
            }
            hitFilter.filter(list);
        }
    }

    public void clearCache() {
        writeFile("");
    }

    public List<T> getTags() {
        List<T> arrayList;
        String strReadFile = readFile();
        Gson gson = new Gson();
        try {
            // Gson returns null for an empty file, so an empty cache gives a new empty list; a
            // corrupted file is emptied and also gives an empty list.
            arrayList = (List) gson.fromJson(strReadFile, ArrayList.class);
        } catch (JsonSyntaxException unused) {
            Logger.log(LOG_TAG, "Tag store corrupted, clearing cached tags");
            clearCache();
            arrayList = null;
        }
        return arrayList == null ? new ArrayList() : arrayList;
    }

    public final String readFile() {
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(this.cacheFile);
            return readAll(fileReader);
        } catch (Exception e) {
            Logger.error(LOG_TAG, e);
            // Any read failure, including a missing file, is logged and reads as an empty string.
            return "";
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    Logger.error(LOG_TAG, e);
                }
            }
        }
    }

    /**
     * The caller's list is changed in place and must be mutable. Stored hits are inserted before
     * the new ones, then elements are removed from index 0. For example, maxSize 3 with 2 new and
     * 2 stored hits removes the oldest stored hit.
     */
    public void addTags(List<T> list) {
        list.addAll(0, getTags());
        if (list.size() > this.maxSize) {
            int excess = list.size() - this.maxSize;
            for (int i = 0; i < excess; i++) {
                list.remove(0);
            }
        }
        // The trimmed list is written back in full, replacing the stored hits.
        writeFile(new Gson().toJson(list));
    }

    public final void writeFile(String json) {
        try {
            // FileOutputStream truncates, so each write replaces the whole file; I/O errors are
            // only logged.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(this.cacheFile));
            outputStreamWriter.write(json);
            outputStreamWriter.close();
        } catch (IOException e) {
            Logger.error(LOG_TAG, e);
        }
    }
}
