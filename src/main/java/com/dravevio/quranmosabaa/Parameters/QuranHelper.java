/*
 * Maps page numbers of the page viewer to Arabic position labels and shows them to the user:
 * getHizbTitle and getSurahName answer from fixed page ranges, while showPartTitle reads
 * quarterMap, which the constructor fills. showSajdaNote and showPartTitle both go through
 * showToast, which draws a custom centered toast on the current activity and cancels the one
 * before it. copyAyah and shareAyah load one row of the ayati table through DatabaseQuery and lay
 * out the same text for the clipboard or a share chooser. Callers must first call init(context)
 * for the application context and setCurrentActivity for toasts and sharing, and must construct an
 * instance before showPartTitle can find any entry.
 */
package com.dravevio.quranmosabaa.Parameters;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.ApplicationClass;
import com.dravevio.quranmosabaa.database.DatabaseQuery;

import java.util.ArrayList;
import java.util.HashMap;

public class QuranHelper {
	public static int maxPageWidth = 1440;
	public static int maxPageHeight = 955;
	/**
	 * Used as the length of quarterMap, so the valid indexes run 0 to 694 and showPartTitle, which
	 * reads index pageNumber - 1, accepts page numbers 1 to 695; any other page number throws
	 * ArrayIndexOutOfBoundsException there.
	 */
	public static int quarterLimit = 695;
	public static int surahCount = 114;
	// Indexed by page: {juz, hizb, quarter of the hizb}
	public static int[][] quarterMap = new int[quarterLimit][];
	/**
	 * Starts null and is static, so a single list is shared by every caller in the process until
	 * some code assigns a new one.
	 */
	public static ArrayList<HashMap<String, String>> searchResults = null;
	
	/**
	 * A single process-wide bitmap slot; release it through recycleCachedBitmap rather than by
	 * dropping the reference, so its pixel memory is freed at once.
	 */
	public static Bitmap cachedBitmap = null;
	
	/**
	 * Calls Bitmap.recycle, which frees the pixel memory, and then clears the field. Clearing it
	 * matters: a second call finds null and does nothing instead of touching a recycled bitmap,
	 * and any later reader sees that nothing is cached. With an empty slot the call is a no-op.
	 */
	public static void recycleCachedBitmap() {
		if (cachedBitmap != null) {
			cachedBitmap.recycle();
			cachedBitmap = null;
		}
	}
	
	/**
	 * Null until init runs. getResourceId, copyAyah and the clipboard calls all read it through
	 * getAppContext, so init must come first.
	 */
	public static Context appContext = null;
	public static Context getAppContext() {
		return appContext;
	}
	
	/**
	 * Private and set only through setCurrentActivity. showToast and shareAyah read it to inflate
	 * views, build toasts and start the chooser, so it must point to a live activity before either
	 * is called.
	 */
	private static Activity currentActivity = null;
	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	/**
	 * Empty until init copies the context's package name. getResourceId passes it to
	 * getIdentifier, so a lookup before init searches under an empty package.
	 */
	private static String packageName = "";
	public static String getPackageName() {
		return packageName;
	}
	
	/**
	 * Looks up a resource id by name and type, such as a drawable or string, in this app's
	 * package. Resources.getIdentifier returns 0 when no resource matches. Any exception,
	 * including the NullPointerException thrown when init has not yet set the context, is caught
	 * and also turns into 0, so callers must treat 0 as "not found" and never pass it on as a real
	 * id.
	 */
	public static int getResourceId(String name, String defType) {
		try {
			return getAppContext().getResources().getIdentifier(name, defType, getPackageName());
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * Both start at 0 and are plain public statics with no logic here; they hold whatever size a
	 * caller last assigned.
	 */
	public static int screenHeight = 0;
	public static int screenWidth = 0;
	public static Activity mainActivity = null;
	public static ListView resultListView = null;
	public static String searchKeyword = "";

	/**
	 * Holds the last "copied" toast that copyAyah made. Each copy overwrites it with a new toast
	 * and does not cancel the earlier one.
	 */
	static Toast copyToast;

	/**
	 * Fills the static quarterMap, so it takes effect only once some code constructs a
	 * QuranHelper; until then every entry is null and showPartTitle shows nothing. Each entry is
	 * {juz, hizb, quarter} at index page - 1. The hizb number rises every four entries and the juz
	 * every eight, because each juz holds two hizbs. Indexes that are not listed stay null and
	 * mark pages where no new quarter starts. Constructing the class again only writes the same
	 * values a second time.
	 */
	public QuranHelper() {
		// Index 1 is page 2, the first page with text; getSurahName and getHizbTitle likewise
		// treat page 2 as the start of the first surah and of hizb 1.
		quarterMap[1] = new int[]{1, 1, 1};
		quarterMap[5] = new int[]{1, 1, 2};
		quarterMap[7] = new int[]{1, 1, 3};
		quarterMap[9] = new int[]{1, 1, 4};
		// Example: index 12 is page 13, and getHizbTitle(13) also falls in the range of hizb 2, so
		// both tables agree on where that hizb starts.
		quarterMap[12] = new int[]{1, 2, 1};
		quarterMap[15] = new int[]{1, 2, 2};
		quarterMap[17] = new int[]{1, 2, 3};
		quarterMap[19] = new int[]{1, 2, 4};
		quarterMap[22] = new int[]{2, 3, 1};
		quarterMap[24] = new int[]{2, 3, 2};
		quarterMap[27] = new int[]{2, 3, 3};
		quarterMap[30] = new int[]{2, 3, 4};
		quarterMap[32] = new int[]{2, 4, 1};
		quarterMap[35] = new int[]{2, 4, 2};
		quarterMap[38] = new int[]{2, 4, 3};
		quarterMap[40] = new int[]{2, 4, 4};
		quarterMap[42] = new int[]{3, 5, 1};
		quarterMap[45] = new int[]{3, 5, 2};
		quarterMap[47] = new int[]{3, 5, 3};
		quarterMap[50] = new int[]{3, 5, 4};
		quarterMap[53] = new int[]{3, 6, 1};
		quarterMap[55] = new int[]{3, 6, 2};
		quarterMap[58] = new int[]{3, 6, 3};
		quarterMap[61] = new int[]{3, 6, 4};
		quarterMap[63] = new int[]{4, 7, 1};
		quarterMap[66] = new int[]{4, 7, 2};
		quarterMap[69] = new int[]{4, 7, 3};
		quarterMap[72] = new int[]{4, 7, 4};
		quarterMap[75] = new int[]{4, 8, 1};
		quarterMap[77] = new int[]{4, 8, 2};
		quarterMap[81] = new int[]{4, 8, 3};
		quarterMap[83] = new int[]{4, 8, 4};
		quarterMap[85] = new int[]{5, 9, 1};
		quarterMap[87] = new int[]{5, 9, 2};
		quarterMap[90] = new int[]{5, 9, 3};
		quarterMap[93] = new int[]{5, 9, 4};
		quarterMap[95] = new int[]{5, 10, 1};
		quarterMap[98] = new int[]{5, 10, 2};
		quarterMap[101] = new int[]{5, 10, 3};
		quarterMap[103] = new int[]{5, 10, 4};
		quarterMap[106] = new int[]{6, 11, 1};
		quarterMap[108] = new int[]{6, 11, 2};
		quarterMap[111] = new int[]{6, 11, 3};
		quarterMap[114] = new int[]{6, 11, 4};
		quarterMap[116] = new int[]{6, 12, 1};
		quarterMap[119] = new int[]{6, 12, 2};
		quarterMap[121] = new int[]{6, 12, 3};
		quarterMap[125] = new int[]{6, 12, 4};
		quarterMap[127] = new int[]{7, 13, 1};
		quarterMap[130] = new int[]{7, 13, 2};
		quarterMap[133] = new int[]{7, 13, 3};
		quarterMap[136] = new int[]{7, 13, 4};
		quarterMap[139] = new int[]{7, 14, 1};
		quarterMap[142] = new int[]{7, 14, 2};
		quarterMap[145] = new int[]{7, 14, 3};
		quarterMap[147] = new int[]{7, 14, 4};
		quarterMap[150] = new int[]{8, 15, 1};
		quarterMap[152] = new int[]{8, 15, 2};
		quarterMap[154] = new int[]{8, 15, 3};
		quarterMap[156] = new int[]{8, 15, 4};
		quarterMap[159] = new int[]{8, 16, 1};
		quarterMap[162] = new int[]{8, 16, 2};
		quarterMap[165] = new int[]{8, 16, 3};
		quarterMap[168] = new int[]{8, 16, 4};
		quarterMap[171] = new int[]{9, 17, 1};
		quarterMap[173] = new int[]{9, 17, 2};
		quarterMap[176] = new int[]{9, 17, 3};
		quarterMap[179] = new int[]{9, 17, 4};
		quarterMap[182] = new int[]{9, 18, 1};
		quarterMap[184] = new int[]{9, 18, 2};
		quarterMap[187] = new int[]{9, 18, 3};
		quarterMap[189] = new int[]{9, 18, 4};
		quarterMap[191] = new int[]{10, 19, 1};
		quarterMap[194] = new int[]{10, 19, 2};
		quarterMap[197] = new int[]{10, 19, 3};
		quarterMap[199] = new int[]{10, 19, 4};
		quarterMap[202] = new int[]{10, 20, 1};
		quarterMap[204] = new int[]{10, 20, 2};
		quarterMap[206] = new int[]{10, 20, 3};
		quarterMap[209] = new int[]{10, 20, 4};
		quarterMap[212] = new int[]{11, 21, 1};
		quarterMap[214] = new int[]{11, 21, 2};
		quarterMap[217] = new int[]{11, 21, 3};
		quarterMap[219] = new int[]{11, 21, 4};
		quarterMap[222] = new int[]{11, 22, 1};
		quarterMap[224] = new int[]{11, 22, 2};
		quarterMap[227] = new int[]{11, 22, 3};
		quarterMap[230] = new int[]{11, 22, 4};
		quarterMap[232] = new int[]{12, 23, 1};
		quarterMap[235] = new int[]{12, 23, 2};
		quarterMap[237] = new int[]{12, 23, 3};
		quarterMap[239] = new int[]{12, 23, 4};
		quarterMap[242] = new int[]{12, 24, 1};
		quarterMap[244] = new int[]{12, 24, 2};
		quarterMap[248] = new int[]{12, 24, 3};
		quarterMap[251] = new int[]{12, 24, 4};
		quarterMap[253] = new int[]{13, 25, 1};
		quarterMap[256] = new int[]{13, 25, 2};
		quarterMap[259] = new int[]{13, 25, 3};
		quarterMap[262] = new int[]{13, 25, 4};
		quarterMap[264] = new int[]{13, 26, 1};
		quarterMap[267] = new int[]{13, 26, 2};
		quarterMap[269] = new int[]{13, 26, 3};
		quarterMap[272] = new int[]{13, 26, 4};
		quarterMap[275] = new int[]{14, 27, 1};
		quarterMap[278] = new int[]{14, 27, 2};
		quarterMap[281] = new int[]{14, 27, 3};
		quarterMap[284] = new int[]{14, 27, 4};
		quarterMap[287] = new int[]{14, 28, 1};
		quarterMap[289] = new int[]{14, 28, 2};
		quarterMap[292] = new int[]{14, 28, 3};
		quarterMap[295] = new int[]{14, 28, 4};
		quarterMap[297] = new int[]{15, 29, 1};
		quarterMap[300] = new int[]{15, 29, 2};
		quarterMap[303] = new int[]{15, 29, 3};
		quarterMap[306] = new int[]{15, 29, 4};
		quarterMap[309] = new int[]{15, 30, 1};
		quarterMap[312] = new int[]{15, 30, 2};
		quarterMap[315] = new int[]{15, 30, 3};
		quarterMap[318] = new int[]{15, 30, 4};
		quarterMap[321] = new int[]{16, 31, 1};
		quarterMap[324] = new int[]{16, 31, 2};
		quarterMap[326] = new int[]{16, 31, 3};
		quarterMap[330] = new int[]{16, 31, 4};
		quarterMap[333] = new int[]{16, 32, 1};
		quarterMap[337] = new int[]{16, 32, 2};
		quarterMap[340] = new int[]{16, 32, 3};
		quarterMap[343] = new int[]{16, 32, 4};
		quarterMap[346] = new int[]{17, 33, 1};
		quarterMap[348] = new int[]{17, 33, 2};
		quarterMap[351] = new int[]{17, 33, 3};
		quarterMap[354] = new int[]{17, 33, 4};
		quarterMap[357] = new int[]{17, 34, 1};
		quarterMap[359] = new int[]{17, 34, 2};
		quarterMap[362] = new int[]{17, 34, 3};
		quarterMap[365] = new int[]{17, 34, 4};
		quarterMap[368] = new int[]{18, 35, 1};
		quarterMap[372] = new int[]{18, 35, 2};
		quarterMap[375] = new int[]{18, 35, 3};
		quarterMap[378] = new int[]{18, 35, 4};
		quarterMap[381] = new int[]{18, 36, 1};
		quarterMap[385] = new int[]{18, 36, 2};
		quarterMap[388] = new int[]{18, 36, 3};
		quarterMap[391] = new int[]{18, 36, 4};
		quarterMap[394] = new int[]{19, 37, 1};
		quarterMap[396] = new int[]{19, 37, 2};
		quarterMap[401] = new int[]{19, 37, 3};
		quarterMap[403] = new int[]{19, 37, 4};
		quarterMap[406] = new int[]{19, 38, 1};
		quarterMap[410] = new int[]{19, 38, 2};
		quarterMap[413] = new int[]{19, 38, 3};
		quarterMap[415] = new int[]{19, 38, 4};
		quarterMap[418] = new int[]{20, 39, 1};
		quarterMap[421] = new int[]{20, 39, 2};
		quarterMap[423] = new int[]{20, 39, 3};
		quarterMap[426] = new int[]{20, 39, 4};
		quarterMap[430] = new int[]{20, 40, 1};
		quarterMap[433] = new int[]{20, 40, 2};
		quarterMap[435] = new int[]{20, 40, 3};
		quarterMap[438] = new int[]{20, 40, 4};
		quarterMap[440] = new int[]{21, 41, 1};
		quarterMap[444] = new int[]{21, 41, 2};
		quarterMap[447] = new int[]{21, 41, 3};
		quarterMap[450] = new int[]{21, 41, 4};
		quarterMap[453] = new int[]{21, 42, 1};
		quarterMap[456] = new int[]{21, 42, 2};
		quarterMap[458] = new int[]{21, 42, 3};
		quarterMap[461] = new int[]{21, 42, 4};
		quarterMap[463] = new int[]{22, 43, 1};
		quarterMap[466] = new int[]{22, 43, 2};
		quarterMap[468] = new int[]{22, 43, 3};
		quarterMap[471] = new int[]{22, 43, 4};
		quarterMap[473] = new int[]{22, 44, 1};
		quarterMap[476] = new int[]{22, 44, 2};
		quarterMap[479] = new int[]{22, 44, 3};
		quarterMap[483] = new int[]{22, 44, 4};
		quarterMap[486] = new int[]{23, 45, 1};
		quarterMap[489] = new int[]{23, 45, 2};
		quarterMap[492] = new int[]{23, 45, 3};
		quarterMap[495] = new int[]{23, 45, 4};
		quarterMap[498] = new int[]{23, 46, 1};
		quarterMap[501] = new int[]{23, 46, 2};
		quarterMap[504] = new int[]{23, 46, 3};
		quarterMap[508] = new int[]{23, 46, 4};
		quarterMap[511] = new int[]{24, 47, 1};
		quarterMap[515] = new int[]{24, 47, 2};
		quarterMap[518] = new int[]{24, 47, 3};
		quarterMap[520] = new int[]{24, 47, 4};
		quarterMap[523] = new int[]{24, 48, 1};
		quarterMap[526] = new int[]{24, 48, 2};
		quarterMap[529] = new int[]{24, 48, 3};
		quarterMap[531] = new int[]{24, 48, 4};
		quarterMap[534] = new int[]{25, 49, 1};
		quarterMap[537] = new int[]{25, 49, 2};
		quarterMap[539] = new int[]{25, 49, 3};
		quarterMap[542] = new int[]{25, 49, 4};
		quarterMap[544] = new int[]{25, 50, 1};
		quarterMap[547] = new int[]{25, 50, 2};
		quarterMap[551] = new int[]{25, 50, 3};
		quarterMap[554] = new int[]{25, 50, 4};
		quarterMap[557] = new int[]{26, 51, 1};
		quarterMap[560] = new int[]{26, 51, 2};
		quarterMap[564] = new int[]{26, 51, 3};
		quarterMap[567] = new int[]{26, 51, 4};
		quarterMap[570] = new int[]{26, 52, 1};
		quarterMap[573] = new int[]{26, 52, 2};
		quarterMap[575] = new int[]{26, 52, 3};
		quarterMap[579] = new int[]{26, 52, 4};
		quarterMap[582] = new int[]{27, 53, 1};
		quarterMap[585] = new int[]{27, 53, 2};
		quarterMap[588] = new int[]{27, 53, 3};
		quarterMap[591] = new int[]{27, 53, 4};
		quarterMap[594] = new int[]{27, 54, 1};
		quarterMap[598] = new int[]{27, 54, 2};
		quarterMap[601] = new int[]{27, 54, 3};
		quarterMap[604] = new int[]{27, 54, 4};
		quarterMap[607] = new int[]{28, 55, 1};
		quarterMap[610] = new int[]{28, 55, 2};
		quarterMap[614] = new int[]{28, 55, 3};
		quarterMap[618] = new int[]{28, 55, 4};
		quarterMap[622] = new int[]{28, 56, 1};
		quarterMap[625] = new int[]{28, 56, 2};
		quarterMap[628] = new int[]{28, 56, 3};
		quarterMap[630] = new int[]{28, 56, 4};
		quarterMap[633] = new int[]{29, 57, 1};
		quarterMap[637] = new int[]{29, 57, 2};
		quarterMap[641] = new int[]{29, 57, 3};
		quarterMap[644] = new int[]{29, 57, 4};
		quarterMap[647] = new int[]{29, 58, 1};
		quarterMap[651] = new int[]{29, 58, 2};
		quarterMap[654] = new int[]{29, 58, 3};
		quarterMap[657] = new int[]{29, 58, 4};
		quarterMap[661] = new int[]{30, 59, 1};
		quarterMap[664] = new int[]{30, 59, 2};
		quarterMap[668] = new int[]{30, 59, 3};
		quarterMap[671] = new int[]{30, 59, 4};
		quarterMap[674] = new int[]{30, 60, 1};
		quarterMap[677] = new int[]{30, 60, 2};
		quarterMap[680] = new int[]{30, 60, 3};
		// The last entry, index 684 (page 685), is hizb 60, quarter 4; no later page starts a
		// quarter, so higher indexes up to 694 stay null.
		quarterMap[684] = new int[]{30, 60, 4};
	}
	
	/**
	 * Returns an Arabic label with the hizb number for the hizb that holds the page. Each branch
	 * covers a half-open range [start, next start), and the starts match the quarter-1 entries of
	 * quarterMap shifted by one. Example: page 12 falls in [1, 13) and gets hizb 1, while page 13
	 * falls in [13, 23) and gets hizb 2. The checks are tested in order and the ranges do not
	 * overlap, so exactly one matches for pages 1 to 691.
	 */
	public static String getHizbTitle(int pageNumber) {
		if (pageNumber >= 1 && pageNumber < 13) {
			return "الحزب 1";
		} else if (pageNumber >= 13 && pageNumber < 23) {
			return "الحزب 2";
		} else if (pageNumber >= 23 && pageNumber < 33) {
			return "الحزب 3";
		} else if (pageNumber >= 33 && pageNumber < 43) {
			return "الحزب 4";
		} else if (pageNumber >= 43 && pageNumber < 54) {
			return "الحزب 5";
		} else if (pageNumber >= 54 && pageNumber < 64) {
			return "الحزب 6";
		} else if (pageNumber >= 64 && pageNumber < 76) {
			return "الحزب 7";
		} else if (pageNumber >= 76 && pageNumber < 86) {
			return "الحزب 8";
		} else if (pageNumber >= 86 && pageNumber < 96) {
			return "الحزب 9";
		} else if (pageNumber >= 96 && pageNumber < 107) {
			return "الحزب 10";
		} else if (pageNumber >= 107 && pageNumber < 117) {
			return "الحزب 11";
		} else if (pageNumber >= 117 && pageNumber < 128) {
			return "الحزب 12";
		} else if (pageNumber >= 128 && pageNumber < 140) {
			return "الحزب 13";
		} else if (pageNumber >= 140 && pageNumber < 151) {
			return "الحزب 14";
		} else if (pageNumber >= 151 && pageNumber < 160) {
			return "الحزب 15";
		} else if (pageNumber >= 160 && pageNumber < 172) {
			return "الحزب 16";
		} else if (pageNumber >= 172 && pageNumber < 183) {
			return "الحزب 17";
		} else if (pageNumber >= 183 && pageNumber < 192) {
			return "الحزب 18";
		} else if (pageNumber >= 192 && pageNumber < 203) {
			return "الحزب 19";
		} else if (pageNumber >= 203 && pageNumber < 213) {
			return "الحزب 20";
		} else if (pageNumber >= 213 && pageNumber < 223) {
			return "الحزب 21";
		} else if (pageNumber >= 223 && pageNumber < 233) {
			return "الحزب 22";
		} else if (pageNumber >= 233 && pageNumber < 243) {
			return "الحزب 23";
		} else if (pageNumber >= 243 && pageNumber < 254) {
			return "الحزب 24";
		} else if (pageNumber >= 254 && pageNumber < 265) {
			return "الحزب 25";
		} else if (pageNumber >= 265 && pageNumber < 276) {
			return "الحزب 26";
		} else if (pageNumber >= 276 && pageNumber < 288) {
			return "الحزب 27";
		} else if (pageNumber >= 288 && pageNumber < 298) {
			return "الحزب 28";
		} else if (pageNumber >= 298 && pageNumber < 310) {
			return "الحزب 29";
		} else if (pageNumber >= 310 && pageNumber < 322) {
			return "الحزب 30";
		} else if (pageNumber >= 322 && pageNumber < 334) {
			return "الحزب 31";
		} else if (pageNumber >= 334 && pageNumber < 347) {
			return "الحزب 32";
		} else if (pageNumber >= 347 && pageNumber < 358) {
			return "الحزب 33";
		} else if (pageNumber >= 358 && pageNumber < 369) {
			return "الحزب 34";
		} else if (pageNumber >= 369 && pageNumber < 382) {
			return "الحزب 35";
		} else if (pageNumber >= 382 && pageNumber < 395) {
			return "الحزب 36";
		} else if (pageNumber >= 395 && pageNumber < 407) {
			return "الحزب 37";
		} else if (pageNumber >= 407 && pageNumber < 419) {
			return "الحزب 38";
		} else if (pageNumber >= 419 && pageNumber < 431) {
			return "الحزب 39";
		} else if (pageNumber >= 431 && pageNumber < 441) {
			return "الحزب 40";
		} else if (pageNumber >= 441 && pageNumber < 454) {
			return "الحزب 41";
		} else if (pageNumber >= 454 && pageNumber < 464) {
			return "الحزب 42";
		} else if (pageNumber >= 464 && pageNumber < 474) {
			return "الحزب 43";
		} else if (pageNumber >= 474 && pageNumber < 487) {
			return "الحزب 44";
		} else if (pageNumber >= 487 && pageNumber < 499) {
			return "الحزب 45";
		} else if (pageNumber >= 499 && pageNumber < 512) {
			return "الحزب 46";
		} else if (pageNumber >= 512 && pageNumber < 524) {
			return "الحزب 47";
		} else if (pageNumber >= 524 && pageNumber < 535) {
			return "الحزب 48";
		} else if (pageNumber >= 535 && pageNumber < 545) {
			return "الحزب 49";
		} else if (pageNumber >= 545 && pageNumber < 558) {
			return "الحزب 50";
		} else if (pageNumber >= 558 && pageNumber < 571) {
			return "الحزب 51";
		} else if (pageNumber >= 571 && pageNumber < 583) {
			return "الحزب 52";
		} else if (pageNumber >= 583 && pageNumber < 595) {
			return "الحزب 53";
		} else if (pageNumber >= 595 && pageNumber < 608) {
			return "الحزب 54";
		} else if (pageNumber >= 608 && pageNumber < 623) {
			return "الحزب 55";
		} else if (pageNumber >= 623 && pageNumber < 634) {
			return "الحزب 56";
		} else if (pageNumber >= 634 && pageNumber < 648) {
			return "الحزب 57";
		} else if (pageNumber >= 648 && pageNumber < 662) {
			return "الحزب 58";
		} else if (pageNumber >= 662 && pageNumber < 675) {
			return "الحزب 59";
		} else if (pageNumber >= 675 && pageNumber < 692) {
			return "الحزب 60";
		}
		
		// Page numbers below 1 or above 691 match no range and get an empty string, so callers
		// showing this label should expect "" rather than null.
		return "";
	}
	
	/**
	 * Returns the Arabic name of the surah that takes up the page, using the same half-open range
	 * scheme as getHizbTitle. Where a surah fills one page, an equality test is used instead. Only
	 * one name comes back per page, so a page where one surah ends and another begins is labeled
	 * with the single surah its range assigns it to.
	 */
	public static String getSurahName(int pageNumber) {
		// Page 1 is left out on purpose by this first test, so getSurahName(1) falls through every
		// branch and returns "".
		if (pageNumber == 2) {
			return "سورة الفاتحة";
		} else if (pageNumber >= 3 && pageNumber < 52) {
			return "سورة البقرة";
		} else if (pageNumber >= 52 && pageNumber < 81) {
			return "سورة آل عمران";
		} else if (pageNumber >= 81 && pageNumber < 112) {
			return "سورة النساء";
		} else if (pageNumber >= 112 && pageNumber < 135) {
			return "سورة المائدة";
		} else if (pageNumber >= 135 && pageNumber < 160) {
			return "سورة الأنعام";
		} else if (pageNumber >= 160 && pageNumber < 187) {
			return "سورة الأعراف";
		} else if (pageNumber >= 187 && pageNumber < 197) {
			return "سورة الأنفال";
		} else if (pageNumber >= 197 && pageNumber < 219) {
			return "سورة التوبة";
		} else if (pageNumber >= 219 && pageNumber < 233) {
			return "سورة يونس";
		} else if (pageNumber >= 233 && pageNumber < 248) {
			return "سورة هود";
		} else if (pageNumber >= 248 && pageNumber < 262) {
			return "سورة يوسف";
		} else if (pageNumber >= 262 && pageNumber < 269) {
			return "سورة الرعد";
		} else if (pageNumber >= 269 && pageNumber < 276) {
			return "سورة إبراهيم";
		} else if (pageNumber >= 276 && pageNumber < 282) {
			return "سورة الحجر";
		} else if (pageNumber >= 282 && pageNumber < 298) {
			return "سورة النحل";
		} else if (pageNumber >= 298 && pageNumber < 312) {
			return "سورة الإسراء";
		} else if (pageNumber >= 312 && pageNumber < 326) {
			return "سورة الكهف";
		} else if (pageNumber >= 326 && pageNumber < 334) {
			return "سورة مريم";
		} else if (pageNumber >= 334 && pageNumber < 346) {
			return "سورة طه";
		} else if (pageNumber >= 346 && pageNumber < 358) {
			return "سورة الأنبياء";
		} else if (pageNumber >= 358 && pageNumber < 369) {
			return "سورة الحج";
		} else if (pageNumber >= 369 && pageNumber < 380) {
			return "سورة المومنون";
		} else if (pageNumber >= 380 && pageNumber < 392) {
			return "سورة النور";
		} else if (pageNumber >= 392 && pageNumber < 402) {
			return "سورة الفرقان";
		} else if (pageNumber >= 402 && pageNumber < 413) {
			return "سورة الشعراء";
		} else if (pageNumber >= 413 && pageNumber < 423) {
			return "سورة النمل";
		} else if (pageNumber >= 423 && pageNumber < 436) {
			return "سورة القصص";
		} else if (pageNumber >= 436 && pageNumber < 444) {
			return "سورة العنكبوت";
		} else if (pageNumber >= 444 && pageNumber < 452) {
			return "سورة الروم";
		} else if (pageNumber >= 452 && pageNumber < 456) {
			return "سورة لقمان";
		} else if (pageNumber >= 456 && pageNumber < 459) {
			return "سورة السجدة";
		} else if (pageNumber >= 459 && pageNumber < 471) {
			return "سورة الأحزاب";
		} else if (pageNumber >= 471 && pageNumber < 478) {
			return "سورة سبأ";
		} else if (pageNumber >= 478 && pageNumber < 485) {
			return "سورة فاطر";
		} else if (pageNumber >= 485 && pageNumber < 492) {
			return "سورة يس";
		} else if (pageNumber >= 492 && pageNumber < 500) {
			return "سورة الصافات";
		} else if (pageNumber >= 500 && pageNumber < 508) {
			return "سورة ص";
		} else if (pageNumber >= 508 && pageNumber < 518) {
			return "سورة الزمر";
		} else if (pageNumber >= 518 && pageNumber < 530) {
			return "سورة غافر";
		} else if (pageNumber >= 530 && pageNumber < 536) {
			return "سورة فصلت";
		} else if (pageNumber >= 536 && pageNumber < 543) {
			return "سورة الشورى";
		} else if (pageNumber >= 543 && pageNumber < 551) {
			return "سورة الزخرف";
		} else if (pageNumber >= 551 && pageNumber < 554) {
			return "سورة الدخان";
		} else if (pageNumber >= 554 && pageNumber < 558) {
			return "سورة الجاثية";
		} else if (pageNumber >= 558 && pageNumber < 564) {
			return "سورة الأحقاف";
		} else if (pageNumber >= 564 && pageNumber < 569) {
			return "سورة محمد";
		} else if (pageNumber >= 569 && pageNumber < 574) {
			return "سورة الفتح";
		} else if (pageNumber >= 574 && pageNumber < 578) {
			return "سورة الحجرات";
		} else if (pageNumber >= 578 && pageNumber < 581) {
			return "سورة ق";
		} else if (pageNumber >= 581 && pageNumber < 585) {
			return "سورة الذاريات";
		} else if (pageNumber >= 585 && pageNumber < 588) {
			return "سورة الطور";
		} else if (pageNumber >= 588 && pageNumber < 592) {
			return "سورة النجم";
		} else if (pageNumber >= 592 && pageNumber < 595) {
			return "سورة القمر";
		} else if (pageNumber >= 595 && pageNumber < 599) {
			return "سورة الرحمن";
		} else if (pageNumber >= 599 && pageNumber < 603) {
			return "سورة الواقعة";
		} else if (pageNumber >= 603 && pageNumber < 608) {
			return "سورة الحديد";
		} else if (pageNumber >= 608 && pageNumber < 613) {
			return "سورة المجادلة";
		} else if (pageNumber >= 613 && pageNumber < 617) {
			return "سورة الحشر";
		} else if (pageNumber >= 617 && pageNumber < 620) {
			return "سورة الممتحنة";
		} else if (pageNumber >= 620 && pageNumber < 623) {
			return "سورة الصف";
		} else if (pageNumber == 623) {
			return "سورة الجمعة";
		} else if (pageNumber >= 624 && pageNumber < 626) {
			return "سورة المنافقون";
		} else if (pageNumber >= 626 && pageNumber < 629) {
			return "سورة التغابن";
		} else if (pageNumber >= 629 && pageNumber < 631) {
			return "سورة الطلاق";
		} else if (pageNumber >= 631 && pageNumber < 634) {
			return "سورة التحريم";
		} else if (pageNumber >= 634 && pageNumber < 637) {
			return "سورة الملك";
		} else if (pageNumber >= 637 && pageNumber < 640) {
			return "سورة القلم";
		} else if (pageNumber >= 640 && pageNumber < 643) {
			return "سورة الحاقة";
		} else if (pageNumber >= 643 && pageNumber < 646) {
			return "سورة المعارج";
		} else if (pageNumber >= 646 && pageNumber < 648) {
			return "سورة نوح";
		} else if (pageNumber >= 648 && pageNumber < 651) {
			return "سورة الجن";
		} else if (pageNumber >= 651 && pageNumber < 653) {
			return "سورة المزمل";
		} else if (pageNumber >= 653 && pageNumber < 655) {
			return "سورة المدثر";
		} else if (pageNumber >= 655 && pageNumber < 657) {
			return "سورة القيامة";
		} else if (pageNumber >= 657 && pageNumber < 660) {
			return "سورة الإنسان";
		} else if (pageNumber >= 660 && pageNumber < 662) {
			return "سورة المرسلات";
		} else if (pageNumber >= 662 && pageNumber < 664) {
			return "سورة النبأ";
		} else if (pageNumber >= 664 && pageNumber < 666) {
			return "سورة النازعات";
		} else if (pageNumber == 666) {
			return "سورة عبس";
		} else if (pageNumber >= 667 && pageNumber < 669) {
			return "سورة التكوير";
		} else if (pageNumber == 669) {
			return "سورة الإنفطار";
		} else if (pageNumber == 670) {
			return "سورة المطففين";
		} else if (pageNumber >= 671 && pageNumber < 673) {
			return "سورة الإنشقاق";
		} else if (pageNumber == 673) {
			return "سورة البروج";
		} else if (pageNumber == 674) {
			return "سورة الطارق";
		} else if (pageNumber == 675) {
			return "سورة الأعلى";
		} else if (pageNumber == 676) {
			return "سورة الغاشية";
		} else if (pageNumber == 677) {
			return "سورة الفجر";
		} else if (pageNumber == 678) {
			return "سورة البلد";
		} else if (pageNumber == 679) {
			return "سورة الشمس";
		} else if (pageNumber == 680) {
			return "سورة الليل";
		} else if (pageNumber == 681) {
			return "سورة الضحى";
		} else if (pageNumber == 682) {
			return "سورة التين";
		} else if (pageNumber == 683) {
			return "سورة القدر";
		} else if (pageNumber == 684) {
			return "سورة البينة";
		} else if (pageNumber == 685) {
			return "سورة الزلزلة";
		} else if (pageNumber == 686) {
			return "سورة القارعة";
		} else if (pageNumber == 687) {
			return "سورة العصر";
		} else if (pageNumber == 688) {
			return "سورة الفيل";
		} else if (pageNumber == 689) {
			return "سورة الكوثر";
		} else if (pageNumber == 690) {
			return "سورة النصر";
		} else if (pageNumber == 691) {
			return "سورة الفلق";
		}
		
		// Any page outside 2 to 691, including 0 and negative numbers, gets an empty string.
		return "";
	}
	
	/**
	 * Shows a long toast with a fixed Arabic prostration note for the eleven page numbers listed
	 * below. For any other page the note stays null and nothing is shown, so calling this on every
	 * page turn is harmless. Because showToast cancels the previous toast, a sajda note replaces
	 * any toast that is still showing.
	 */
	public static void showSajdaNote(int pageNumber) {
		String sajdaNote = null;
		if (pageNumber == 187) {
			sajdaNote = "سجدة\nإن الذين عند ربك.. الآية 206";
		} else if (pageNumber == 264) {
			sajdaNote = "سجدة\nولله يسجد.. الآية 15";
		} else if (pageNumber == 288) {
			sajdaNote = "سجدة\nيخافون ربهم.. الآية 50";
		} else if (pageNumber == 311) {
			sajdaNote = "سجدة\nويخرون للأذقان.. الآية 109";
		} else if (pageNumber == 331) {
			sajdaNote = "سجدة\nأولئك الذين أنعم.. الآية58";
		} else if (pageNumber == 360) {
			sajdaNote = "سجدة\nألم تر أن الله.. الآية 18";
		} else if (pageNumber == 399) {
			sajdaNote = "سجدة\nوإذا قيل لهم.. الآية 60";
		} else if (pageNumber == 416) {
			sajdaNote = "سجدة\nالله لا إله إلا هو.. الآية 26";
		} else if (pageNumber == 458) {
			sajdaNote = "سجدة\n..إذا ذكروا بها.. الآية 15";
		} else if (pageNumber == 503) {
			sajdaNote = "سجدة\nقال لقد ظلمك.. الآية 24";
		} else if (pageNumber == 534) {
			sajdaNote = "سجدة\nومن آياته.. الآية 37";
		}
		
		// This check skips the showToast call on pages with no note; showToast would also ignore
		// null or empty text.
		if (sajdaNote != null && !sajdaNote.equals("")) {
			showToast(sajdaNote, false);
		}
	}
	
	/**
	 * Must run before anything that uses getAppContext or getPackageName. It keeps the given
	 * context in a static field for the life of the process, so passing the application context
	 * rather than an activity avoids holding a screen alive.
	 */
	public static void init(Context cntx) {
		appContext = cntx;
		packageName = cntx.getPackageName();
	}
	
	/**
	 * Copies one ayah to the clipboard as text and confirms with a short centered system toast.
	 * When no row is returned, nothing is copied and no toast appears. Uses only the application
	 * context, so it works before any activity has been registered with setCurrentActivity.
	 */
	public static void copyAyah(String id) {
		// The id is placed straight into the SQL text, so it must be a numeric string; queryRow is
		// treated as returning null when no row matches.
		HashMap<String, String> values = DatabaseQuery.queryRow("select sora_name, aya, text2, text3 from ayati where id=" + id);
		if (values != null) {
			// The text is a leading newline, then text2 in parentheses, then the surah name with
			// the ayah number in parentheses, a blank line and text3. A column missing from the
			// map is null and, by Java string concatenation, shows up as the word "null".
			String txt = "";
			txt += "\n";
			txt += "( " + values.get("text2") + " )\n";
			txt += values.get("sora_name") + " (" + values.get("aya") + ")\n\n";
			txt += values.get("text3");
			// Before API 11 only the older android.text clipboard exists. From API 11 on, the
			// content is wrapped in a ClipData with a plain-text label and set as the primary
			// clip.
			if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
						QuranHelper.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(txt);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
						QuranHelper.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("Copied Text", txt);
				clipboard.setPrimaryClip(clip);
			}

			// Uses a standard system toast, not showToast, so it neither cancels nor is cancelled
			// by activeToast.
			copyToast = Toast.makeText(getAppContext(),
					"تم النسخ بنجاح", Toast.LENGTH_SHORT);
			copyToast.setGravity(Gravity.CENTER, 0, 0);
			copyToast.show();
		}
	}
	
	/**
	 * Registers the activity that showToast and shareAyah use. Call it whenever a screen comes to
	 * the front, or those methods will draw on, or start activities from, a stale screen.
	 */
	public static void setCurrentActivity(Activity act) {
		currentActivity = act;
	}
	
	/**
	 * Changes the status bar to the given color resource on API 21 and above, and does nothing on
	 * older versions. Getting the color through Resources.getColor(int) reads it without a theme.
	 */
	public static void setStatusBarColor(Activity act, @ColorRes int color) {
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = act.getWindow();
			// The window must draw the system bar background and must not have a translucent
			// status bar, or setStatusBarColor has no visible effect.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(act.getResources().getColor(color));
		}
	}
	
	/**
	 * Builds the same ayah text as copyAyah and sends it as plain text through a share chooser,
	 * with a fixed Arabic subject. It needs a current activity to start the chooser. If the query
	 * returns no row, nothing is shared.
	 */
	public static void shareAyah(String id) {
		HashMap<String, String> values = DatabaseQuery.queryRow("select sora_name, aya, text2, text3 from ayati where id=" + id);
		if (values != null) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
		    sendIntent.setType("text/plain");
		    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "التفسير الميسر");
		    
			String txt = "";
			txt += "\n";
			txt += "( " + values.get("text2") + " )\n";
			txt += values.get("sora_name") + " (" + values.get("aya") + ")\n\n";
			txt += values.get("text3");
			// Unlike the copied text, shared text ends with a fixed trailer line after a blank
			// line.
			txt += "\n\nhttps://play.google.com/store/apps/details?id=com.dravevio.quran.offline.mosabaa";
			
			sendIntent.putExtra(Intent.EXTRA_TEXT, txt);
		    
		    // The chooser is started from the current activity rather than the application
		    // context, because starting an activity from a non-activity context needs extra intent
		    // flags.
		    getCurrentActivity().startActivity(Intent.createChooser(sendIntent, "مشاركة عن طريق"));
		}
	}

	/**
	 * Shows a short toast describing where the page sits within its hizb, but only on pages where
	 * quarterMap has an entry, that is, where a new quarter begins. Example: page 6 reads index 5,
	 * {1, 1, 2}, and shows the label for the first quarter of hizb 1; page 3 reads index 2, which
	 * is null, and shows nothing.
	 */
	public static void showPartTitle(int pageNumber) {
		// Index is page - 1, so pageNumber must be 1 to 695. Page 0 or lower, or a page above 695,
		// throws. Before an instance is constructed every entry is null and the method does
		// nothing.
		int[] arr = quarterMap[pageNumber - 1];
		if (arr != null) {
			String txt = "";
			// When a hizb starts (quarter 1), the text is "hizb N" plus a line from
			// ApplicationClass.hizbTitles at index N - 1, so hizb 60 reads index 59. Odd hizbs
			// take this branch, and even hizbs reach the same text through case 1 of the switch.
			// Example: page 13, {1, 2, 1}, gives hizb 2 with hizbTitles[1].
			if (arr[1] % 2 == 1 && arr[2] == 1) {
				txt += "الحزب " + arr[1] + "\n" + ApplicationClass.hizbTitles[arr[1] - 1];
			} else {
				// Quarters 2, 3 and 4 give first-quarter, half and third-quarter labels with the
				// hizb number. A quarter value outside 1 to 4 would leave txt empty, and showToast
				// would then show nothing.
				switch (arr[2]) {
					case 1: txt += "الحزب " + arr[1] + "\n" + ApplicationClass.hizbTitles[arr[1] - 1]; break;
					case 2: txt += "الربع الأول من الحزب " + arr[1]; break;
					case 3: txt += "نصف الحزب " + arr[1]; break;
					case 4: txt += "الربع الثالث من الحزب " + arr[1]; break;
				}
			}
			// true means short duration. It goes through showToast, so it replaces any sajda note
			// or earlier part title still showing.
			showToast(txt, true);
		}
	}

	/**
	 * The one custom toast shown at a time. showToast cancels it before making a new one, so fast
	 * page turns do not queue several toasts.
	 */
	private static Toast activeToast = null;
	
	/**
	 * Shows text in a custom centered toast built from R.layout.activity_toast. Null or empty text
	 * is ignored and leaves any current toast alone. isShort picks LENGTH_SHORT when true and
	 * LENGTH_LONG when false. A current activity must already be set, since both the layout
	 * inflater and the Toast come from it.
	 */
	public static void showToast(String text, boolean isShort) {
		if (text != null && !text.equals("")) {
			// Cancelling first keeps one custom toast on screen: a new message replaces the old
			// one rather than waiting behind it.
			if (activeToast != null) {
				activeToast.cancel();
			}
			
			LayoutInflater inflater = getCurrentActivity().getLayoutInflater();
		    // The parent view, looked up by id in the current activity, is passed to inflate, so
		    // the view can be attached to that parent if the id is found; when it is absent the
		    // lookup gives null and the layout is inflated on its own.
		    View layout = inflater.inflate(R.layout.activity_toast, (ViewGroup) getCurrentActivity().findViewById(R.id.lib_toast_linearLayout));
		    TextView textView = (TextView) layout.findViewById(R.id.toast_text);
		    textView.setText(text);
	  
		    activeToast = new Toast(getCurrentActivity());
		    activeToast.setGravity(Gravity.CENTER, 0, 0);
		    activeToast.setDuration(isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
		    activeToast.setView(layout);
		    activeToast.show();
		}
	}
	
	/**
	 * Reads a long from the default shared preferences and returns 0 when the key has never been
	 * saved, so a stored 0 and a missing key look the same.
	 */
	public static long getStoredLong(Context cntx, String key) {
		return PreferenceManager.getDefaultSharedPreferences(cntx).getLong(key, 0);
	}
	
	/**
	 * Writes to the same default preferences that getStoredLong reads, so a value saved here under
	 * a key comes back there.
	 */
	public static void saveLong(Context cntx, String key, long value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		// commit writes synchronously on the calling thread and its boolean result is ignored
		// here, so a failed write is not reported to the caller.
		editor.commit();
	}
	
	/**
	 * Turns any object into an int through its string form and returns 0 on any failure. Examples:
	 * 12 or "12" gives 12, while "1.5", "" or an out-of-range number gives 0. Null becomes the
	 * text "null" and also gives 0, so 0 cannot be told apart from a real zero.
	 */
	public static int parseIntSafe(Object obj) {
		try {
			return Integer.valueOf(String.valueOf(obj));
		} catch (Exception ex) {
			return 0;
		}
	}
	
	/**
	 * These indexes start at 1, not 0. Like the views below, they are public statics with no logic
	 * here and hold whatever a caller last assigned.
	 */
	public static int surahIndex = 1;
	public static int ayaIndex = 1;
	public static int partIndex = 1;
	public static ListView tafsirListView = null;
	public static TextView titleView = null;
	public static TextView subtitleView = null;
}
