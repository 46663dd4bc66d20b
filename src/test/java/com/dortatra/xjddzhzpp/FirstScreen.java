/*
 * Runs the launcher start on a fresh install, then walks the latest dialog's view tree and prints
 * every shown, non-empty text in tree order. The dialog lives in its own window, so the picture is
 * put together by hand: the activity's window is drawn and darkened, then the dialog is drawn
 * centred on top.
 */
package com.dortatra.xjddzhzpp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Not one of the tests: the README's start command. Starts the app from the manifest's launcher
 * intent on a fresh install, prints the texts of its first screen (the consent dialog) and writes
 * a picture of it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstScreen {

    @Test
    public void start() throws Exception {
        AppStart.freshInstall();
        Activity launcher = AppStart.launch().get();
        View screen = launcher.getWindow().getDecorView();
        // Only the dialog's views are printed; the activity's own texts behind it are left out.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        printTexts(dialog);

        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        // Alpha 0x99 over black dims everything drawn so far, so the dialog stands out above it.
        canvas.drawARGB(0x99, 0, 0, 0);
        // Centres the dialog: a screen 1080 wide and a dialog 960 wide give an x offset of (1080 -
        // 960) / 2 = 60.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // FileOutputStream throws if the target directory does not exist under the working
        // directory.
        try (OutputStream out = new FileOutputStream("target/first-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/first-screen.png");
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
