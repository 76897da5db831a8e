/*
 * Reads a text asset as UTF-8 and returns its whole content as one string.
 */
package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtil {

    public static String readAsset(@NonNull Context context, String path) {
        StringBuilder outputStringBuilder = new StringBuilder();
        String newLine;
        BufferedReader br = null;

        try {
            br = new BufferedReader(new InputStreamReader(context.getAssets().open(path), "UTF-8"));

            // readLine strips line breaks and none are added back, so lines run together: "a\nb"
            // becomes "ab".
            while ((newLine = br.readLine()) != null) {
                outputStringBuilder.append(newLine);
            }

        } catch (IOException e) {
            // On failure, whatever was read so far is returned
            e.printStackTrace();

        } finally {
            // br stays null when opening fails, e.g. for a missing asset, and the result is then
            // "".
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return outputStringBuilder.toString();
    }

}
