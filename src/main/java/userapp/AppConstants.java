/*
 * Holds fixed string settings for the application: an id, a target profile, a vendor prefix, a
 * format version, a debug value kept as text, and three semicolon-separated lists of JAD and
 * manifest attribute names.
 */
package userapp;

public class AppConstants {

	public static final String APP_ID                      = "examplesoft_j2me";
	public static final String MIDLET_REQUIRED_KEYS        = "MIDlet-1;MicroEdition-Configuration;MicroEdition-Profile;MIDlet-Name;MIDlet-Vendor;MIDlet-Version";
	public static final String MANIFEST_KEYS               = "Manifest-Version;Created-By";
	public static final String OPTIONAL_JAD_KEYS           = "MIDlet-Icon;MIDlet-Description;MIDlet-Jar-URL;MIDlet-Jar-Size;Nokia-MIDlet-Category;MIDlet-Permissions;Content-Folder";
	public static final String TARGET_PROFILE              = "mw_nokia_6131_multi_1_0_0";
	public static final String VENDOR_PREFIX               = "mw";
	public static final String FORMAT_VERSION              = "1.1";
	public static final String DEBUG_FLAG                  = "false";
    
}
