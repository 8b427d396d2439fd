/*
 * Routes results from activity-result launchers back into ExportActivity, and the mode given at
 * construction picks the branch. Mode 0 reads the output as a permission map and calls
 * onPermissionsGranted only when no value is false. Mode 1 writes the activity's exportedText as
 * UTF-8 into the document the user picked. Any other mode copies the activity's wordFileTemp into
 * that document. Both fields are read when the result arrives, so the activity must set them
 * before the picker returns.
 */
package app.export;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brinonor.presentation.export.activity.ExportActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class ExportResultHandler implements ActivityResultCallback {
    /**
     * Only 0 and 1 have their own branches. Every other value, negative ones included, falls
     * through to the file-copy branch.
     */
    public final int mode;
    public final ExportActivity activity;

    public ExportResultHandler(ExportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        switch (mode) {
            case 0: {
                // Permission results: continue only when every permission was granted
                Map<String, Boolean> results = (Map<String, Boolean>) output;
                // Starting at true means an empty map counts as fully granted and still triggers
                // onPermissionsGranted. The first false value clears the flag and ends the scan
                // early.
                activity.permissionsGranted = true;
                for (Map.Entry<String, Boolean> entry : results.entrySet()) {
                    if (!entry.getValue()) {
                        activity.permissionsGranted = false;
                        break;
                    }
                }
                if (activity.permissionsGranted) {
                    activity.onPermissionsGranted();
                }
                break;
            }
            case 1: {
                // Writes the exported text into the document the user picked
                ActivityResult result = (ActivityResult) output;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // A cancelled picker, a missing intent or an intent without a Uri falls
                    // through silently, with no toast and no write.
                    if ((data != null ? data.getData() : null) != null) {
                        Uri uri = data.getData();
                        String text = activity.exportedText;
                        try (OutputStream stream = activity.getContentResolver().openOutputStream(uri)) {
                            if (stream != null) {
                                byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                                stream.write(bytes);
                            }
                            Toast.makeText(activity, "Your file has been exported", Toast.LENGTH_SHORT).show();
                            // Reached only when nothing above threw. An IOException is logged, an
                            // error toast is shown and the screen stays open.
                            activity.finishAfterTransition();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Your file could not be exported", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            default: {
                // Copies the temporary Word file into the document the user picked
                ActivityResult result = (ActivityResult) output;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if ((data != null ? data.getData() : null) != null) {
                        Uri uri = data.getData();
                        File file = activity.wordFileTemp;
                        // Both streams close through try-with-resources, output before input. If
                        // wordFileTemp does not exist, FileInputStream throws
                        // FileNotFoundException, which is an IOException, so the error toast
                        // shows. Unlike mode 1, a successful copy shows no toast and leaves the
                        // activity open.
                        try (InputStream input = new FileInputStream(file);
                             OutputStream stream = activity.getContentResolver().openOutputStream(uri)) {
                            if (stream != null) {
                                // Copies in 1024-byte chunks until read reports end of stream. For
                                // example, a 2500-byte file produces writes of 1024, 1024 and 452
                                // bytes.
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    stream.write(buffer, 0, read);
                                }
                            }
                        } catch (IOException e) {
                            // onActivityResult cannot declare IOException, so it is logged and
                            // reported to the user here.
                            e.printStackTrace();
                            Toast.makeText(activity, "Your file could not be exported", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
        }
    }
}
