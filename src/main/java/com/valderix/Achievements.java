/*
 * Keeps the set of completed achievement indexes as one process-wide instance, read lazily from a
 * private app file and written back whole each time a new index is completed. Screens call
 * getInstance first and then query or complete through the returned object, so they all share one
 * set; titles and descriptions come from string arrays indexed the same way.
 */
package com.valderix;

import android.content.Context;
import android.content.res.Resources;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TreeSet;

/**
 * Hiện thực về thành tựu đạt được
 */
public class Achievements implements Serializable {
    /**
     * Fixed so a saved file keeps deserializing; if it changed, reading an older file would throw
     * and getInstance would start from an empty set.
     */
    private static final long serialVersionUID = 4819248500231132883L;

    public static final int NUMBER = 40;
    private TreeSet<Integer> achievements;

    private static Achievements instance;
    private static final String FILE_NAME = "achievements.dat";

    public static Achievements getInstance(Context context) {
        if (instance == null) {
            try (FileInputStream file = context.openFileInput(FILE_NAME);
                    ObjectInputStream objectStream = new ObjectInputStream(file)) {
                Achievements achievements = (Achievements) objectStream.readObject();
                if (achievements != null) {
                    instance = achievements;
                } else {
                    instance = new Achievements();
                }
            } catch (Exception e) {
                // A missing file on first run, a corrupt file or an incompatible class all end
                // here with no achievements, and nothing is written until the first completion.
                instance = new Achievements();
            }
        }
        return instance;
    }

    private Achievements() {
        achievements = new TreeSet<Integer>();
    }

    /**
     * Thử xem thành tựu có đạt được hay không
     */
    public boolean isCompleted(int index) {
        return achievements.contains(index);
    }

    /**
     * Hoàn thành một thành tựu mới
     */
    public boolean complete(int index, Context context) {
        if (achievements.contains(index)) return false;
        achievements.add(index);
        save(context);
        return true;
    }

    public String getTitle(int index, Resources resource) {
        return resource.getStringArray(R.array.achievement_title)[index];
    }

    public String getDescription(int index, Resources resource) {
        return resource.getStringArray(R.array.achievement_description)[index];
    }

    /**
     * Lấy về tiến độ của việc hoàn thành các thành tựu
     */
    public double getProgress() {
        // Multiplying by 1.0 forces floating division: 10 completed out of NUMBER 40 gives 0.25
        // rather than the integer 0.
        return achievements.size() * 1.0 / NUMBER;
    }

    private void save(Context context) {
        try (FileOutputStream fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
                ObjectOutputStream os = new ObjectOutputStream(fos)) {
            os.reset();
            os.writeObject(this);
        } catch (FileNotFoundException e) {
            // A failed write is only logged; the in-memory set keeps the new index even though the
            // file does not.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
