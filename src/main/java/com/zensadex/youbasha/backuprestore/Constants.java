/*
 * Holds the storage paths and archive names that the backup and restore code uses, as static
 * constants computed once when the class is initialised. A static block walks a chain of string
 * keys. Each step either builds one piece of a path in a local StringBuilder or string, or turns a
 * builder into its final string. When the chain ends, every local is copied into its final field.
 * The paths combine the external storage and data directories, File.separator,
 * utils.getWAFolderPath(), yo.mpack and fixed folder names. get_FMWA_BACKUP_ZIPNAME_V2 adds a
 * per-backup archive name next to the fixed BACKUP_ZIP_NAME.
 */
package com.zensadex.youbasha.backuprestore;

import helpers.PathJoiner;

import android.os.Environment;

import com.zensadex.strings.yo;
import com.zensadex.youbasha.task.utils;

import java.io.File;

/**
 * Declared abstract and holds only static members, so it cannot be instantiated with new and is
 * used only through its fields and static method.
 */
public abstract class Constants {
	/**
	 * Built by appending utils.getWAFolderPath(), yo.mpack and "AKBackup/" to one builder, in
	 * whatever order the key chain visits those steps.
	 */
	public static final String BACKUP_PATH;
	/**
	 * yo.mpack followed by ".zip", with no per-backup suffix, unlike get_FMWA_BACKUP_ZIPNAME_V2.
	 */
	public static final String BACKUP_ZIP_NAME;
	/**
	 * Made by handing a builder that holds the public external "ZensaDex" directory, plus the
	 * separator and "AKBackup", to PathJoiner.appendAndBuild.
	 */
	public static final String FMWA_CURRENT_BACKUP_PATH;
	/**
	 * Built from the external storage directory, two File.separator appends, "ZensaDex", yo.mpack
	 * and "AKBackup/".
	 */
	public static final String WA_PATH;
	public static final String MEDIA_PATH;
	public static final String WA_DATABASES_PATH;
	/**
	 * Built from the data directory, "/data/" and yo.mpack. If the steps run in that order and
	 * getDataDirectory() is /data, the result is /data/data/ followed by yo.mpack.
	 */
	public static final String WA_DATA_PATH;
	
	/**
	 * All seven media folder paths share the same base name and differ only in the folder name
	 * passed to PathJoiner.join.
	 */
	public static final String IMAGES_PATH;
	public static final String PROFILE_PHOTOS_PATH;
	public static final String VIDEO_PATH;
	public static final String AUDIO_PATH;
	public static final String VOICE_NOTES_PATH;
	public static final String DOCUMENTS_PATH;
	public static final String ANIMATED_GIFS_PATH;
	
	/**
	 * Formats the per-backup archive name as yo.mpack, an underscore, the given name and ".zip".
	 * For a backupName of "daily" the result ends in "_daily.zip". A null backupName is formatted
	 * as the text "null".
	 */
	public static String get_FMWA_BACKUP_ZIPNAME_V2(String backupName) {
		// Starting key of the step chain; the hashCode of the key picks which case runs next.
		String s = "\u06eb\u06eb\u06e0\u06e7\u06d7\u06d6\u06e8\u06e8\u06e8\u06d8\u06df\u06ec\u06e8\u06e8\u06df\u06e0\u06ec\u06d7\u06e0\u06da\u06d6\u06da\u06df\u06eb\u06dc\u06e1\u06e8\u06ec";
        while(true) {
            // Each case label is the key's hashCode XORed with the two constants. One case only
            // moves the key on; the other returns the formatted name.
            switch (s.hashCode()^0x37e^0xfd263a2) {
                case -2083781826:
                    s = "\u06dc\u06dc\u06db\u06e1\u06d6\u06e6\u06df\u06da\u06df\u06d9\u06e7\u06e1\u06d8\u06e4\u06e6\u06df\u06d6\u06d8\u06d9\u06da\u06eb\u06e2\u06e1\u06da\u06da\u06eb\u06e8\u06e7";
                    break;
                case -1592502927:
                	return String.format("%s_%s.zip",yo.mpack,backupName);
            }
            
        }
	}
	
	// The paths are built through a string-keyed state machine and assigned to the fields once it ends.
	static {
		// Current key of the chain. Each case performs one step and then replaces the key with the
		// one for the following step.
		String s = "\u06e0\u06e7\u06e5\u06d8\u06d8\u06e0\u06d6\u06dc\u06e5\u06e0\u06e8\u06d6\u06e5\u06d9\u06d6\u06e5\u06e0\u06d9\u06d9\u06e2\u06e1\u06dc\u06d8";
        // Results are collected in locals because a static final field must be assigned exactly
        // once. Assigning inside a loop would not satisfy that, so the fields are set together
        // after the loop.
        String animatedGifsPath=null,voiceNotesPath=null,documentsPath=null,videoPath=null,audioPath=null,imagesPath=null
        		,mediaPath=null,profilePhotosPath=null,currentBackupPath=null,waPath=null,backupZipName=null,backupPath=null
        		,waDatabasesPath=null,waDataPath=null;
    	// Builders start as null. A case that appends to a builder must come after the case that
    	// creates it, or it throws NullPointerException during class initialisation.
    	StringBuilder mediaBuilder=null,currentBackupBuilder=null,waPathBuilder=null,backupPathBuilder=null,databasesBuilder=null,dataPathBuilder=null;
    	// separator stays null until its step runs. Any StringBuilder append of it before then
    	// would insert the text "null" into the path.
    	String baseName=null, separator = null, joinedBackupPath = null;
        loop:
        while(true) {
            // Same dispatch as the method above: the key's hashCode XORed with two constants must
            // equal a case label for that step to run.
            switch (s.hashCode()^0xf9^0x8a9fa428) {
                case -1932565211:
                    s = "\u06e1\u06e4\u06d9\u06dc\u06e0\u06e1\u06d8\u06d9\u06dc\u06ec\u06e1\u06d7\u06d7\u06e0\u06df\u06ec\u06e7\u06db\u06e5";
                    // The waPathBuilder separator appends and the joinedBackupPath step read this
                    // value, so it has to be set before either of them.
                    separator=File.separator;
                    break;
                case -1848273609:
                    s = "\u06df\u06e1\u06dc\u06d8\u06e0\u06eb\u06e2\u06d6\u06e6\u06d8\u06d8\u06e0\u06df\u06d8\u06da\u06e6\u06e7\u06dc\u06eb\u06e1\u06ec\u06e1\u06e5\u06d9\u06e7\u06d7";
                    // Uses baseName, so the base-name step has to run before this and the other
                    // PathJoiner.join cases.
                    videoPath=PathJoiner.join(baseName,"Video");
                    break;
                case -1828044082:
                    s = "\u06eb\u06df\u06eb\u06e0\u06ec\u06e8\u06d8\u06e4\u06e2\u06dc\u06d8\u06e7\u06e6\u06d8\u06e4\u06dc\u06e1\u06d6\u06db\u06d6\u06eb\u06d7\u06e2\u06e0\u06e0\u06d7\u06e6\u06da\u06d7";
                    animatedGifsPath=PathJoiner.join(baseName,"Animated Gifs");
                    break;
                case -1808530602:
                    s = "\u06e8\u06e5\u06e8\u06df\u06d9\u06db\u06ec\u06e8\u06e7\u06e8\u06df\u06e0\u06eb\u06ec\u06e5\u06d8";
                    // The same "AKBackup/" literal also goes into backupPathBuilder, so WA_PATH
                    // and BACKUP_PATH both end in a folder of that name.
                    waPathBuilder.append("AKBackup/");
                    break;
                case -1775392252:
                    s = "\u06e6\u06da\u06dc\u06eb\u06e4\u06d6\u06da\u06e5\u06e8\u06e1\u06dc\u06da\u06e1\u06e8\u06d8\u06da\u06e4\u06d8\u06df\u06e1\u06e4\u06da\u06d6\u06dc\u06d8";
                    profilePhotosPath=PathJoiner.join(baseName,"Profile Photos");
                    break;
                case -1698903970:
                    s = "\u06d6\u06d8\u06e6\u06d8\u06e2\u06db\u06db\u06d7\u06d9\u06d8\u06d8\u06e7\u06d7\u06e7\u06da\u06e5\u06e6\u06e4\u06e2\u06db\u06da\u06e6\u06e6\u06d8\u06d6\u06e7\u06ec\u06e8\u06e5\u06e0";
                    backupPathBuilder=new StringBuilder();
                    break;
                case -1686388924:
                    s = "\u06d8\u06e1\u06d8\u06d8\u06e6\u06dc\u06e6\u06df\u06db\u06e4\u06e6\u06da\u06e5\u06e4\u06db\u06dc";
                    imagesPath=PathJoiner.join(baseName,"Images");
                    break;
                case -1604719772:
                    s = "\u06d8\u06df\u06e8\u06d8\u06d8\u06dc\u06e2\u06ec\u06e0\u06d8\u06df\u06d7\u06e8\u06d6\u06e5\u06d8\u06e7\u06d7\u06e4\u06e4\u06df\u06e8\u06d8";
                    // waPathBuilder gets two separator appends in total, one here and one in
                    // another case, to split its pieces.
                    waPathBuilder.append(separator);
                    break;
                case -1557357487:
                    s = "\u06d6\u06eb\u06d8\u06e6\u06e0\u06d6\u06d8\u06e6\u06eb\u06e4\u06e5\u06d7\u06d7\u06da\u06eb\u06d8\u06d8\u06e5\u06ec\u06dc\u06d8\u06e4\u06d6\u06d8";
                    audioPath=PathJoiner.join(baseName,"Audio");
                    break;
                case -1532071946:
                    s = "\u06e7\u06db\u06ec\u06d8\u06df\u06e5\u06d8\u06e4\u06d7\u06e6\u06e7\u06db\u06eb\u06e5\u06d7\u06e4\u06d7\u06ec\u06d6";
                    // getDataDirectory() returns a File, so append(Object) adds its toString(),
                    // which is the directory path.
                    dataPathBuilder.append(Environment.getDataDirectory());
                    break;
                case -1461692877:
                    s = "\u06e6\u06d6\u06df\u06e2\u06e0\u06e5\u06d8\u06e6\u06ec\u06e7\u06df\u06e7\u06d8\u06d8\u06e5\u06e8\u06d8\u06d7\u06e2\u06d6\u06e8\u06e1\u06e4\u06dc\u06df\u06e1\u06d8";
                    waPathBuilder=new StringBuilder();
                    break;
                case -1371786402:
                	// Fixed archive name: yo.mpack followed by ".zip".
                	backupZipName=String.format("%s.zip",yo.mpack);
                    s = "\u06e1\u06e7\u06d8\u06d8\u06da\u06e0\u06e6\u06e8\u06e0\u06e6\u06d8\u06d7\u06d7\u06e5\u06d7\u06e6\u06e5";
                    break;
                case -1226914880:
                    s = "\u06d7\u06db\u06d8\u06d8\u06e4\u06e2\u06e6\u06d8\u06d6\u06e7\u06e1\u06d9\u06da\u06dc\u06e4\u06e7\u06d9\u06d6\u06e8\u06e4\u06d9\u06e1\u06d8\u06e7\u06e1";
                    // backupPathBuilder adds no separator of its own, so how its pieces join
                    // depends on the strings appended.
                    backupPathBuilder.append(yo.mpack);
                    break;
                case -1189320164:
                    s = "\u06d7\u06dc\u06df\u06d6\u06e0\u06e7\u06e6\u06e0\u06e1\u06d8\u06e7\u06d9\u06eb\u06e2\u06d6\u06e8\u06d8";
                    voiceNotesPath=PathJoiner.join(baseName,"Voice Notes");
                    break;
                case -753466352:
                    s = "\u06df\u06e8\u06e2\u06e1\u06db\u06ec\u06da\u06df\u06e6\u06d9\u06d7\u06df\u06d7\u06d8\u06e5\u06e7\u06e6\u06e1\u06d8\u06e8\u06d6\u06e8\u06e7\u06e2\u06e1\u06ec\u06e5\u06e6\u06d8";
                    // Takes a snapshot of the builder, so any append made after this step would
                    // not appear in WA_PATH.
                    waPath=waPathBuilder.toString();
                    break;
                case -657086216:
                    s = "\u06e2\u06e5\u06da\u06e8\u06d6\u06db\u06e6\u06e6\u06e5\u06e1\u06df\u06e5\u06d8\u06db\u06db\u06e8\u06d9\u06e7\u06eb\u06e8\u06d7\u06da\u06db\u06eb\u06e1\u06d8\u06ec\u06e7\u06e6";
                    waPathBuilder.append("ZensaDex");
                    break;
                case -650865162:
                    s = "\u06eb\u06eb\u06d6\u06d8\u06e0\u06eb\u06e7\u06e5\u06e5\u06d6\u06d9\u06e4\u06e4\u06eb\u06df\u06da\u06d9\u06df\u06e1\u06db\u06d6\u06e8\u06d6\u06e6\u06d6\u06e4\u06e0\u06e1";
                    databasesBuilder=new StringBuilder();
                    break;
                case -649586505:
                    s = "\u06df\u06eb\u06e2\u06e7\u06dc\u06d8\u06e1\u06e5\u06d8\u06df\u06e2\u06e5\u06d8\u06d6\u06e0\u06e1\u06d8\u06e4\u06d7\u06d8\u06da\u06db\u06d6\u06df\u06db\u06df";
                    // As with the data directory, the File is appended through its toString()
                    // path.
                    waPathBuilder.append(Environment.getExternalStorageDirectory());
                    break;
                case -595135462:
                    s = "\u06e2\u06d8\u06e6\u06d8\u06e2\u06e8\u06e5\u06d8\u06e0\u06df\u06db\u06e0\u06d9\u06e5\u06d8\u06e8\u06e7\u06e6\u06d8";
                    mediaPath=mediaBuilder.toString();
                    break;
                case -364778497:
                    s = "\u06dc\u06e5\u06e7\u06e0\u06dc\u06d8\u06e1\u06eb\u06e6\u06df\u06d6\u06e4\u06e5\u06d9\u06e8\u06da\u06e7\u06d6\u06d8\u06da\u06db\u06dc";
                    waPathBuilder.append(separator);
                    break;
                case -304658338:
                    s = "\u06e0\u06e6\u06e4\u06e0\u06e1\u06d8\u06e4\u06e8\u06ec\u06da\u06e7\u06dc\u06d8\u06dc\u06d8";
                    backupPath=backupPathBuilder.toString();
                    break;
                case -260162348:
                    s = "\u06e1\u06da\u06eb\u06e0\u06e5\u06e7\u06d8\u06e7\u06df\u06e6\u06e2\u06d6\u06db\u06e2\u06e4";
                    // The literal carries its own slashes, so the data path gets no File.separator
                    // appends.
                    dataPathBuilder.append("/data/");
                    break;
                case -236458371:
                    s = "\u06d9\u06e5\u06d9\u06da\u06d6\u06df\u06ec\u06d9\u06e2\u06e6\u06e4\u06e0\u06dc\u06e0\u06d6\u06d8\u06e5\u06da\u06e5\u06d8\u06d8\u06e5\u06d6\u06d8\u06d8\u06db\u06d7";
                    // The public external storage directory named "ZensaDex" becomes the start of
                    // FMWA_CURRENT_BACKUP_PATH.
                    currentBackupBuilder.append(Environment.getExternalStoragePublicDirectory("ZensaDex"));
                    break;
                case -74966933:
                    s = "\u06d8\u06e5\u06e6\u06d8\u06e7\u06e7\u06d6\u06d6\u06e4\u06dc\u06d8\u06d9\u06e0\u06d7\u06d8\u06e6\u06dc\u06eb\u06eb\u06e6\u06e1\u06e1\u06d6\u06ec\u06ec";
                    waDataPath=dataPathBuilder.toString();
                    break;
                case -38964791:
                    s = "\u06e8\u06d7\u06da\u06e0\u06e7\u06e6\u06d8\u06da\u06e7\u06d8\u06d8\u06da\u06e4\u06dc\u06d8\u06e7\u06e4\u06e5\u06d8\u06db\u06dc\u06e8\u06d8\u06e4\u06d7\u06d9\u06dc\u06dc\u06e1";
                    mediaBuilder=new StringBuilder();
                    break;
                case 60202969:
                    s = "\u06d8\u06e5\u06ec\u06db\u06e8\u06dc\u06eb\u06d8\u06d7\u06dc\u06d6\u06e6\u06d9\u06d8\u06e8\u06d8\u06db\u06eb\u06d8\u06d8\u06da\u06e2\u06eb\u06d7\u06e1\u06dc\u06d9\u06e7\u06d9";
                    mediaBuilder.append("Media");
                    break;
                case 256626295:
                    s = "\u06d6\u06e2\u06d8\u06d6\u06e0\u06e5\u06d7\u06db\u06db\u06d7\u06e6\u06d8\u06df\u06eb\u06e6\u06d8";
                    databasesBuilder.append("Databases");
                    break;
                case 327459607:
                    s = "\u06d9\u06d9\u06d7\u06d6\u06e7\u06dc\u06d8\u06e6\u06d8\u06e5\u06d8\u06d7\u06e4\u06dc\u06d8\u06dc\u06e6\u06da\u06da\u06e2\u06eb\u06d7\u06e8\u06eb\u06e4\u06e1\u06d8\u06e2\u06e5\u06da";
                    backupPathBuilder.append("AKBackup/");
                    break;
                case 400877794:
                    s = "\u06d7\u06e0\u06e6\u06db\u06e2\u06e1\u06e1\u06d8\u06d8\u06d8\u06e2\u06e2\u06db\u06d7\u06df\u06da\u06e2\u06d7\u06e8";
                    // No separator is appended between the folder path and "Media", so the joint
                    // depends on what utils.getWAFolderPath() returns. The same holds for the
                    // Databases and backup builders.
                    mediaBuilder.append(utils.getWAFolderPath());
                    break;
                case 428558542:
                    s = "\u06e1\u06dc\u06d6\u06d8\u06eb\u06eb\u06e2\u06e4\u06e0\u06e7\u06d7\u06dc\u06e7\u06d8\u06e4\u06df\u06da";
                    waDatabasesPath=databasesBuilder.toString();
                    break;
                case 550547429:
                    s = "\u06d9\u06da\u06d7\u06ec\u06e1\u06d6\u06eb\u06e5\u06dc\u06e0\u06e7\u06e6\u06d8\u06db\u06e4\u06e5";
                    currentBackupBuilder=new StringBuilder();
                    break;
                case 686522185:
                    s = "\u06d7\u06e0\u06e5\u06d8\u06da\u06e5\u06e0\u06da\u06d6\u06e4\u06d6\u06e7\u06e1\u06e0\u06e4\u06e1\u06d8\u06d9\u06e2\u06e0\u06d8\u06df\u06e5\u06d8";
                    // This appends "ZensaDex" and " " to a fresh builder. The media folder names
                    // below are joined onto this base name.
                    baseName=PathJoiner.appendAndBuild(new StringBuilder(), "ZensaDex", " ");
                    break;
                case 708550450:
                    s = "\u06eb\u06e1\u06d6\u06e8\u06d8\u06d9\u06ec\u06da\u06e2\u06d8\u06d8\u06e1\u06d8\u06da\u06eb\u06e5\u06df\u06d6\u06e4\u06e6\u06e5";
                    dataPathBuilder.append(yo.mpack);
                    break;
                case 1112989074:
                    s = "\u06ec\u06d8\u06dc\u06d8\u06df\u06eb\u06dc\u06d8\u06e0\u06e2\u06e8\u06d8\u06d6\u06da\u06e1\u06d8\u06d9\u06da\u06e5";
                    dataPathBuilder=new StringBuilder();
                    break;
                case 1238882431:
                    // The only way out of the chain apart from an exception. Every local has to be
                    // set before this step for its field to be non-null.
                    break loop;
                case 1424879833:
                    s = "\u06e4\u06e0\u06e0\u06d7\u06dc\u06db\u06db\u06db\u06e8\u06e4\u06e5\u06eb\u06d8\u06d9\u06e2\u06dc\u06eb\u06d6\u06e0\u06e7";
                    waPathBuilder.append(yo.mpack);
                    break;
                case 1616336004:
                    s = "\u06da\u06d9\u06d6\u06e0\u06d9\u06e6\u06d8\u06e1\u06e6\u06e8\u06e5\u06d7\u06e8\u06e1\u06db\u06e5\u06d8";
                    // Copies joinedBackupPath, so it must run after the appendAndBuild step or
                    // FMWA_CURRENT_BACKUP_PATH ends up null.
                    currentBackupPath=joinedBackupPath;
                    break;
                case 1928158812:
                    s = "\u06e4\u06da\u06db\u06d7\u06e8\u06e8\u06db\u06e7\u06e1\u06e0\u06e0\u06e1\u06d7\u06e8\u06d6\u06eb\u06e8\u06db\u06d7\u06e7\u06d9\u06d7\u06e5\u06e5\u06d9\u06e5\u06e0";
                    // Combines the public "ZensaDex" directory already in currentBackupBuilder
                    // with the separator and "AKBackup" through PathJoiner.
                    joinedBackupPath=PathJoiner.appendAndBuild(currentBackupBuilder, separator, "AKBackup");
                    break;
                case 2015652600:
                    s = "\u06e1\u06da\u06dc\u06d8\u06db\u06e8\u06e0\u06d8\u06d8\u06e6\u06e4\u06e8\u06e2\u06db\u06e5\u06e2\u06d8\u06e0\u06ec\u06da\u06e0\u06e7";
                    documentsPath=PathJoiner.join(baseName,"Documents");
                    break;
                case 2060042955:
                    s = "\u06e6\u06d8\u06d9\u06ec\u06df\u06d9\u06d7\u06d8\u06e5\u06ec\u06db\u06e4\u06e8\u06eb\u06eb\u06db\u06e8\u06e8\u06d8\u06d6\u06df\u06e6\u06d8\u06ec\u06e6\u06e6\u06d8\u06d7\u06db\u06e6";
                    databasesBuilder.append(utils.getWAFolderPath());
                    break;
                case 2068955358:
                    s = "\u06d7\u06d7\u06e4\u06e5\u06e2\u06d9\u06e8\u06d6\u06e7\u06d8\u06df\u06ec\u06da\u06da\u06d6\u06d8";
                    backupPathBuilder.append(utils.getWAFolderPath());
                    break;
            }
            
        }
        // Each final field is assigned here once; a field whose build step never ran keeps the
        // null its local started with.
        BACKUP_PATH=backupPath;
        BACKUP_ZIP_NAME=backupZipName;
        FMWA_CURRENT_BACKUP_PATH=currentBackupPath;
        WA_PATH=waPath;
        MEDIA_PATH=mediaPath;
        WA_DATABASES_PATH=waDatabasesPath;
        WA_DATA_PATH=waDataPath;
        IMAGES_PATH=imagesPath;
        PROFILE_PHOTOS_PATH=profilePhotosPath;
        VIDEO_PATH=videoPath;
        AUDIO_PATH=audioPath;
        VOICE_NOTES_PATH=voiceNotesPath;
        DOCUMENTS_PATH=documentsPath;
        ANIMATED_GIFS_PATH=animatedGifsPath;
    }
	
}
