/*
 * Reads a text file into one string and writes an object's string form to a .json file. Both
 * methods catch IOException, print its stack trace and return normally.
 */
package com.melmelio.mlg;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class jsonreadwrite {

    public static String readJson(String path) {
        // Lines are joined with their line breaks dropped. If the file is missing or a read fails,
        // whatever was read so far is returned, which is an empty string for a missing file.
        StringBuffer sb = new StringBuffer();
        File file = new File(path);
        BufferedReader bufread = null;
        try {
            String json = "";
            bufread = new BufferedReader(new FileReader(file));
            while ((json = bufread.readLine()) != null) {
                sb.append(json);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufread != null) {
                try {
                    bufread.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public static void writeJson(String path, Object value, String name) {
        BufferedWriter buw = null;
        // path and name are joined with no separator, so path needs a trailing slash: "/data/" and
        // "u1" give "/data/u1.json".
        File file = new File(path + name + ".json");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        try {
            // FileWriter truncates an existing file, so old content is replaced.
            buw = new BufferedWriter(new FileWriter(file));
            // A null value throws NullPointerException here, and it is not caught because only
            // IOException is handled.
            String json = value.toString();
            buw.write(json);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (buw != null) {
                try {
                    buw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
