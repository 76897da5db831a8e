package com.pelnorio.android.mycommunity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app with Robolectric as its host: the server stand-in, then the launcher activity as
 * the launcher would. Prints the texts the first screen shows and saves it as
 * target/launch-app.png. Not part of the test run: {@code mvn test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("Server stand-in at " + AppFlow.startServer());
        Activity activity = AppFlow.launch().get();
        System.out.println("First screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // A dialog has its own window, so its views are not under the activity's decor. The latest
        // dialog is null when none was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }

        // createBitmap rejects a zero width or height, so the decor must already be laid out.
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", "launch-app.png");
        // Creates target when it does not exist yet. A failure here shows up when the stream
        // opens.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views with neither text nor hint are left out.
            if (!TextUtils.isEmpty(text.getText()) || !TextUtils.isEmpty(text.getHint())) {
                System.out.println("  " + view.getClass().getSimpleName() + ": \"" + text.getText() + "\""
                        + (TextUtils.isEmpty(text.getHint()) ? "" : " (hint \"" + text.getHint() + "\")"));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
