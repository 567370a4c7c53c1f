/*
 * Looks up Android resource ids by name at runtime, in the package of the given context, and
 * stores them in static int fields grouped by resource type. loadResourceIds must run before any
 * field is read, because every field starts at 0 and keeps that value until the call;
 * KTPluginQiniu.onCreate makes that call. Because the fields are static, each call overwrites the
 * values shared by every reader. A name with no matching resource leaves its field at 0, which is
 * what getIdentifier returns on a miss.
 */
package com.lanvotec.plugin.video.qiniu.resources;

import android.content.Context;
import android.content.res.Resources;

public class ResourceIds {
	
	/**
	 * Uses the context's own package name, so the ids come from whichever package that context
	 * belongs to; a later call with another context replaces all the earlier values.
	 */
	public static void loadResourceIds(Context context){
		
		// getIdentifier resolves each name against the given type and package. A miss yields 0 and
		// raises no exception, so a missing resource fails only later, when its id is passed to
		// Resources.
		Resources res = context.getResources();
		String packageName = context.getPackageName();
		
		// The second argument to each lookup must match the resource type, for example "anim" for
		// animation files; with a wrong type string, the lookup returns 0.
		AnimIds.breath = res.getIdentifier("lanvotec_breath", "anim", packageName);
		AnimIds.iconScale = res.getIdentifier("lanvotec_icon_scale", "anim", packageName);

		ArrayIds.invalidDeviceIds = res.getIdentifier("lanvotec_invalid_deviceids", "array", packageName);

		// Each name string is passed exactly as written, so a renamed resource also needs its
		// string changed here.
		ColorIds.themeColor = res.getIdentifier("kt_theme_color", "color", packageName);
		ColorIds.dialogButtonColor = res.getIdentifier("ktplay_plugin_dialog_button_color", "color", packageName);
		ColorIds.snsDialogLoadingTextColor = res.getIdentifier("ktplay_plugin_sns_dialog_loading_text_color", "color", packageName);
		ColorIds.snsMessageColor = res.getIdentifier("ktplay_plugin_sns_message_color", "color", packageName);

		DimenIds.dialogListViewHeight = res.getIdentifier("lanvotec_dialog_listview_height", "dimen", packageName);
		DimenIds.dialogListViewItemHeight = res.getIdentifier("lanvotec_dialog_listview_item_height", "dimen", packageName);
		DimenIds.pullViewFontSize = res.getIdentifier("lanvotec_foundation_pull_view_font_size", "dimen", packageName);
		DimenIds.small = res.getIdentifier("lanvotec_foundation_small", "dimen", packageName);
		DimenIds.spacing = res.getIdentifier("lanvotec_foundation_spacing", "dimen", packageName);
		DimenIds.spacingBig = res.getIdentifier("lanvotec_foundation_spacing_big", "dimen", packageName);
		DimenIds.spacingSuperBig = res.getIdentifier("lanvotec_foundation_spacing_superbig", "dimen", packageName);

		DrawableIds.circleBg = res.getIdentifier("lanvotec_circle_bg", "drawable", packageName);
		DrawableIds.clearInputButton = res.getIdentifier("lanvotec_clear_input_button", "drawable", packageName);
		DrawableIds.pullRefreshViewArrow = res.getIdentifier("lanvotec_pull_refreshview_arrow", "drawable", packageName);
		DrawableIds.snsButtonClose = res.getIdentifier("ktplay_plugin_sns_button_close", "drawable", packageName);
		DrawableIds.snsButtonCloseNormal = res.getIdentifier("ktplay_plugin_sns_button_close_normal", "drawable", packageName);
		DrawableIds.snsButtonClosePressed = res.getIdentifier("ktplay_plugin_sns_button_close_pressed", "drawable", packageName);
		DrawableIds.snsNull = res.getIdentifier("ktplay_plugin_sns_null", "drawable", packageName);

		IdIds.dialogContentView = res.getIdentifier("lanvotec_dialog_contentview", "id", packageName);
		IdIds.dialogMessage = res.getIdentifier("lanvotec_dialog_message", "id", packageName);
		IdIds.dialogNegativeButton = res.getIdentifier("lanvotec_dialog_negative_button", "id", packageName);
		IdIds.dialogPositiveButton = res.getIdentifier("lanvotec_dialog_positive_button", "id", packageName);
		IdIds.dialogTitle = res.getIdentifier("lanvotec_dialog_title", "id", packageName);
		IdIds.dialogTitleContainer = res.getIdentifier("lanvotec_dialog_title_container", "id", packageName);
		IdIds.menuDialogCancel = res.getIdentifier("lanvotec_menu_dialog_cancel", "id", packageName);
		IdIds.menuDialogItemButton = res.getIdentifier("lanvotec_menu_dialog_item_button", "id", packageName);
		IdIds.menuDialogItemIcon = res.getIdentifier("lanvotec_menu_dialog_item_icon", "id", packageName);
		IdIds.menuDialogItemList = res.getIdentifier("lanvotec_menu_dialog_item_list", "id", packageName);
		IdIds.menuDialogItemText = res.getIdentifier("lanvotec_menu_dialog_item_text", "id", packageName);
		IdIds.menuDialogTitle = res.getIdentifier("lanvotec_menu_dialog_title", "id", packageName);
		IdIds.pullRefreshViewProgress = res.getIdentifier("lanvotec_pull_refreshview_progress", "id", packageName);
		IdIds.authParentView = res.getIdentifier("ktplay_plugin_auth_parentview", "id", packageName);
		IdIds.snsButtonCloseId = res.getIdentifier("ktplay_plugin_sns_button_close", "id", packageName);
		IdIds.snsScrollView = res.getIdentifier("ktplay_plugin_sns_scrollview", "id", packageName);
		IdIds.snsWebView = res.getIdentifier("ktplay_plugin_sns_webview", "id", packageName);

		IntegerIds.maxImageHeight = res.getIdentifier("lanvotec_foundation_max_imageheight", "integer", packageName);
		IntegerIds.maxImageWidth = res.getIdentifier("lanvotec_foundation_max_imagewidth", "integer", packageName);
		// Read by KTPluginQiniu.getPriority through getResources().getInteger.
		IntegerIds.propPriority = res.getIdentifier("lanvotec_qiniu_prop_priority", "integer", packageName);

		LayoutIds.pullRefreshViewHead = res.getIdentifier("lanvotec_pull_refreshview_head", "layout", packageName);
		LayoutIds.snsNativeAuth = res.getIdentifier("ktplay_plugin_sns_native_auth", "layout", packageName);

		// Category, name, region and version are read by the matching KTPluginQiniu methods; name
		// backs both getName and localizedName.
		StringIds.category = res.getIdentifier("lanvotec_qiniu_prop_category", "string", packageName);
    StringIds.disableFeatures = res.getIdentifier("lanvotec_qiniu_prop_disable_features", "string", packageName);
    StringIds.disabledActions = res.getIdentifier("lanvotec_qiniu_prop_disabled_actions", "string", packageName);
		StringIds.name = res.getIdentifier("lanvotec_qiniu_prop_name", "string", packageName);
		StringIds.region = res.getIdentifier("lanvotec_qiniu_prop_region", "string", packageName);
		StringIds.version = res.getIdentifier("lanvotec_qiniu_prop_version", "string", packageName);
		StringIds.snsNameQq = res.getIdentifier("lanvotec_sns_name_qq", "string", packageName);
	}
	
	/**
	 * This class represents the resource IDs of anim.
	 * 
	 */

	public static final class AnimIds{
		/**
		 * Each field holds one id looked up by loadResourceIds and is 0 before that call.
		 */
		public static int breath;
		public static int iconScale;
	}
	
	/**
	 * This class represents the resource IDs of array.
	 * 
	 */

	public static final class ArrayIds{
		/**
		 * Holds the id of an array resource, not the array itself; reading its items needs a
		 * Resources call with this id.
		 */
		public static int invalidDeviceIds;
	}
	
	/**
	 * This class represents the resource IDs of color.
	 * 
	 */

	public static final class ColorIds{
		/**
		 * These are color resource ids; a caller must pass them to Resources to get actual color
		 * values.
		 */
		public static int themeColor;
		public static int dialogButtonColor;
		public static int snsDialogLoadingTextColor;
		public static int snsMessageColor;
	}
	
	/**
	 * This class represents the resource IDs of dimen.
	 * 
	 */

	public static final class DimenIds{
		/**
		 * These are dimension ids; the pixel size is computed only when a caller passes the id to
		 * Resources.
		 */
		public static int dialogListViewHeight;
		public static int dialogListViewItemHeight;
		public static int pullViewFontSize;
		public static int small;
		public static int spacing;
		public static int spacingBig;
		public static int spacingSuperBig;
	}
	
	/**
	 * This class represents the resource IDs of drawable.
	 * 
	 */

	public static final class DrawableIds{
		public static int circleBg;
		public static int clearInputButton;
		public static int pullRefreshViewArrow;
		public static int snsButtonClose;
		public static int snsButtonCloseNormal;
		public static int snsButtonClosePressed;
		public static int snsNull;
	}
	
	/**
	 * This class represents the resource IDs of id.
	 * 
	 */

	public static final class IdIds{
		/**
		 * These ids are looked up under the type "id", in the same package as every other group.
		 */
		public static int dialogContentView;
		public static int dialogMessage;
		public static int dialogNegativeButton;
		public static int dialogPositiveButton;
		public static int dialogTitle;
		public static int dialogTitleContainer;
		public static int menuDialogCancel;
		public static int menuDialogItemButton;
		public static int menuDialogItemIcon;
		public static int menuDialogItemList;
		public static int menuDialogItemText;
		public static int menuDialogTitle;
		public static int pullRefreshViewProgress;
		public static int authParentView;
		/**
		 * Looked up from the same name as DrawableIds.snsButtonClose but under the type id, so the
		 * two fields can hold different values.
		 */
		public static int snsButtonCloseId;
		public static int snsScrollView;
		public static int snsWebView;
	}
	
	/**
	 * This class represents the resource IDs of integer.
	 * 
	 */

	public static final class IntegerIds{
		public static int maxImageHeight;
		public static int maxImageWidth;
		/**
		 * KTPluginQiniu.getPriority passes this id to getInteger, which throws
		 * Resources.NotFoundException if the id is still 0.
		 */
		public static int propPriority;
	}
	
	/**
	 * This class represents the resource IDs of layout.
	 * 
	 */

	public static final class LayoutIds{
		/**
		 * These are layout ids; 0 means the layout name was not found in the package.
		 */
		public static int pullRefreshViewHead;
		public static int snsNativeAuth;
	}
	
	/**
	 * This class represents the resource IDs of string.
	 * 
	 */

	public static final class StringIds{
		public static int category;
        /**
         * disableFeatures and disabledActions come from two different resource names, one spelled
         * "disable" and the other "disabled"; keep each field paired with its own name.
         */
        public static int disableFeatures;
    public static int disabledActions;
		public static int name;
		/**
		 * Read by KTPluginQiniu.region, which returns the string without using its other
		 * arguments.
		 */
		public static int region;
		public static int version;
		public static int snsNameQq;
	}
	
	
}
