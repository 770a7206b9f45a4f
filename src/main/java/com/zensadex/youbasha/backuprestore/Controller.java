/*
 * Restores the app's data by unpacking the backup zip at Constants.BACKUP_PATH into
 * Constants.WA_DATA_PATH. It then shows a long toast whose text is a named string resource for one
 * of three outcomes: no backup, done or failed.
 */
package com.zensadex.youbasha.backuprestore;

import android.content.Context;
import android.widget.Toast;

import com.talnonor.gold.Gold;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Restores the app's data from its backup zip and tells the user how it went.
 */
public class Controller {
    public static void restoreBackup(Context context) {
        File backup = new File(Constants.BACKUP_PATH, Constants.BACKUP_ZIP_NAME);
        String message;
        // isFile is false both for a missing path and for a directory, and both cases are reported
        // as backup_not_found.
        if (!backup.isFile()) {
            message = Gold.getString("backup_not_found");
        } else {
            try {
                extract(backup, new File(Constants.WA_DATA_PATH));
                message = Gold.getString("restore_done");
            } catch (IOException e) {
                message = Gold.getString("restore_failed");
            }
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private static void extract(File zip, File target) throws IOException {
        // Entries are processed in stream order, and each entry name is resolved under target.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File file = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // The parent folders are created before the copy because a file entry can come
                    // before any entry for its folder. Files.copy reads from the zip stream only
                    // to the end of the current entry, so the loop can move on to the next entry.
                    file.getParentFile().mkdirs();
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
