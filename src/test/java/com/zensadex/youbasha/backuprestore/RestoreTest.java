/*
 * Checks under Robolectric that the restore buttons unpack the backup zip into the app data folder
 * and report the outcome by toast. It also checks that Constants builds its paths from this
 * package. writeBackup places a zip whose entries each hold their own name as UTF-8 text, so
 * restored can compare a restored file's content with its entry name. The zip is deleted after
 * every test, so a test sees a backup only if it writes one.
 */
package com.zensadex.youbasha.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Environment;

import com.talnonor.gold.Gold;
import com.talnonor.gold.RestoreDatabtn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    private final File backup = new File(Constants.BACKUP_PATH, Constants.BACKUP_ZIP_NAME);

    @After
    public void removeBackup() {
        // delete simply returns false when the test wrote no zip.
        backup.delete();
    }

    private void writeBackup(String... entries) throws IOException {
        // mkdirs creates the folder chain first; without it FileOutputStream throws
        // FileNotFoundException.
        backup.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(backup))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                // For example, the entry databases/wa.db holds the text databases/wa.db, so a
                // restored file shows which entry it came from.
                zip.write(entry.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
    }

    private static String restored(String entry) throws IOException {
        // Entry names with folders, such as shared_prefs/ZensaDex.xml, resolve to subfolders under
        // WA_DATA_PATH.
        return new String(Files.readAllBytes(new File(Constants.WA_DATA_PATH, entry).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void restoreButtonRestoresTheBackupZip() throws IOException {
        writeBackup("shared_prefs/ZensaDex.xml", "databases/wa.db");
        RestoreBtn button = new RestoreBtn(RuntimeEnvironment.getApplication());
        // The cast fails unless the background is a ColorDrawable.
        assertEquals(0xffea0038, ((ColorDrawable) button.getBackground()).getColor());
        // performClick returns true only when a click listener ran, so this also proves the button
        // set one.
        assertTrue(button.performClick());
        assertEquals("shared_prefs/ZensaDex.xml", restored("shared_prefs/ZensaDex.xml"));
        assertEquals("databases/wa.db", restored("databases/wa.db"));
        assertEquals("Backup restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrBrokenBackupIsTold() throws IOException {
        // No zip exists yet, so the no-backup message is expected.
        new RestoreBtn(RuntimeEnvironment.getApplication()).performClick();
        assertEquals("No backup found", ShadowToast.getTextOfLatestToast());
        writeBackup("databases/wa.db");
        // Keeping only the first 40 bytes cuts the zip inside its first entry, so the file exists
        // but cannot be read, and the other message is expected.
        Files.write(backup.toPath(), Arrays.copyOf(Files.readAllBytes(backup.toPath()), 40));
        new RestoreBtn(RuntimeEnvironment.getApplication()).performClick();
        assertEquals("Restore failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreDataButtonWithAnyOtherIdRestores() throws IOException {
        writeBackup("databases/wa.db");
        RestoreDatabtn button = new RestoreDatabtn(RuntimeEnvironment.getApplication());
        // With the container id instead of enable_gold, this class restores the zip just as
        // RestoreBtn does.
        button.setId(Gold.getid("container"));
        button.performClick();
        assertEquals("databases/wa.db", restored("databases/wa.db"));
        assertEquals("Backup restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pathsAreThoseOfThisPackage() {
        // Constants is built once, from the external storage of the test that first loads it.
        String folder = "/Android/media/com.zensadex/ZensaDex/";
        // Only the tail is compared because the external storage root before folder is not fixed.
        assertTrue(Constants.BACKUP_PATH.endsWith(folder + "AKBackup/com.zensadex"));
        assertEquals("com.zensadex.zip", Constants.BACKUP_ZIP_NAME);
        assertTrue(Constants.MEDIA_PATH.endsWith(folder + "Media"));
        assertTrue(Constants.WA_DATABASES_PATH.endsWith(folder + "Databases"));
        // The data path is matched exactly: the data directory, then data, then the package name.
        assertEquals(Environment.getDataDirectory() + "/data/com.zensadex", Constants.WA_DATA_PATH);
        assertTrue(Constants.WA_PATH.endsWith("/ZensaDex/AKBackup/com.zensadex"));
        assertTrue(Constants.FMWA_CURRENT_BACKUP_PATH.endsWith("/ZensaDex/AKBackup"));
        assertEquals("ZensaDex Images", Constants.IMAGES_PATH);
        assertEquals("ZensaDex Animated Gifs", Constants.ANIMATED_GIFS_PATH);
        // The backup kind goes between the package name and .zip; daily gives
        // com.zensadex_daily.zip.
        assertEquals("com.zensadex_daily.zip", Constants.get_FMWA_BACKUP_ZIPNAME_V2("daily"));
    }
}
