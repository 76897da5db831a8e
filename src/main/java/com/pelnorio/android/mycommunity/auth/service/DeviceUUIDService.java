/*
 * Keeps a random UUID in the app-private file uuid.txt and reads it back. readUuid returns null
 * when no file exists yet. generateUuid always writes a fresh value over any stored one, so a
 * caller should call it only after readUuid returns null, or the earlier id is lost.
 */
package com.pelnorio.android.mycommunity.auth.service;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.UUID;

public class DeviceUUIDService {

    private DeviceUUIDService() { }

    /**
     * Returns a new {@link DeviceUUIDService}.
     */
    public static DeviceUUIDService newInstance() {
        return new DeviceUUIDService();
    }

    /**
     * Returns the first line of uuid.txt, or null when the file does not exist. Other read
     * failures leave as IOException. Errors while closing are swallowed so they never replace the
     * result or the first exception.
     */
    public String readUuid(Context context) throws IOException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.openFileInput("uuid.txt")));
            return reader.readLine();
        } catch (FileNotFoundException ignore) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                    // ignore
                }
            }
        }
    }

    /**
     * Writes a new UUID to uuid.txt, replacing any previous content, and returns it. If opening or
     * writing fails, the IOException propagates and no UUID is returned.
     */
    public String generateUuid(Context context) throws IOException {
        String uuid = UUID.randomUUID().toString();
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    context.openFileOutput("uuid.txt", Context.MODE_PRIVATE)));
            writer.write(uuid);
            writer.flush();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignore) {
                    //ignore
                }
            }
        }
        return uuid;
    }
}
