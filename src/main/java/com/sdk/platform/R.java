package com.sdk.platform;

/** Wrapper class for Android resources R file */
public final class R {

	private R() {}

	public static final class layout {
		public static int payment_progress_dialog = 0x7f0c0055;
		public static int google_login = 0x7f0c003a;

		private layout() {}
	}

	public static final class id {
		public static int message = 0x7f0900e2;
		public static int google_webview = 0x7f0900b3;

		private id() {}
	}

	public static final class string {
		public static int gamehelper_unknown_error = 0x7f100079;
		public static int gamehelper_sign_in_failed = 0x7f100078;

		public static int payment_order_failed = 0x7f1000a7;
		public static int payment_networking_error = 0x7f1000a5;
		public static int payment_request_server_exception = 0x7f1000a9;
		public static int payment_server_reponse_malformat = 0x7f1000ac;
		public static int payment_server_reponse_missing_field = 0x7f1000ad;
		public static int payment_server_reponse_error_code = 0x7f1000ab;
		public static int payment_deliver_failed = 0x7f1000a3;
		public static int payment_deliver_verification_failed = 0x7f1000a4;

		public static int needGrantPermission = 0x7f100099;

		//Platform sdks
		public static int gamehelper_app_misconfigured = 0x7f100076;
		public static int gamehelper_license_failed = 0x7f100077;
		public static int facebook_app_id = 0x7f10006f;
		public static int facebook_client_token = 0x7f100070;
		public static int fb_login_protocol_scheme = 0x7f100071;
		public static int is50mClient = 0x7f100093;
		public static int isHD = 0x7f100096;
		public static int amazonAppID = 0x7f10001e;
		public static int isAppForAmazon = 0x7f100095;
		public static int app_name = 0x7f100021;
		public static int app_cancel = 0x7f10001f;
		public static int app_ok = 0x7f100022;
		public static int flag = 0x7f100074;
		public static int domain_crash_report = 0x7f100068;
		public static int domain_pixel = 0x7f100069;
		public static int AdjustAppToken = 0x7f100001;
		public static int AdjustEnv = 0x7f100002;
		public static int AdjustAppSecret = 0x7f100000;
		public static int paymet_done_ok = 0x7f1000b5;
		public static int isAAB = 0x7f100094;

		//IAP ERROR
		public static int iab_BILLING_UNAVAILABLE = 0x7f100085;
		public static int iab_ITEM_UNAVAILABLE = 0x7f10008b;
		public static int iab_SUBSCRIPTIONS_NOT_AVAILABLE = 0x7f10008f;
		public static int iab_MISSING_TOKEN = 0x7f10008c;
		public static int iab_ITEM_NOT_OWNED = 0x7f10008a;
		public static int iab_REMOTE_EXCEPTION = 0x7f10008d;
		public static int iab_BAD_RESPONSE = 0x7f100084;
		public static int iab_UNKNOWN_PURCHASE_RESPONSE = 0x7f100091;
		public static int iab_ERROR = 0x7f100087;
		public static int iab_INVALID_CONSUMPTION = 0x7f100088;
		public static int iab_DEVELOPER_ERROR = 0x7f100086;
		public static int iab_ITEM_ALREADY_OWNED = 0x7f100089;
		public static int iab_VERIFICATION_FAILED = 0x7f100092;
		public static int iab_SEND_INTENT_FAILED = 0x7f10008e;
		public static int iab_UNKNOWN_ERROR = 0x7f100090;
		//PaymentHelper
		public static int payment_state_consuming = 0x7f1000ae;
		public static int payment_state_query_inventory = 0x7f1000b2;
		public static int payment_state_initing = 0x7f1000b0;
		public static int payment_state_ordering = 0x7f1000b1;
		public static int payment_state_delivering = 0x7f1000af;
		public static int payment_not_support = 0x7f1000a6;
		public static int payment_busy = 0x7f1000a2;
		public static int payment_order_null_json = 0x7f1000a8;
		public static int payment_step_order = 0x7f1000b3;
		public static int payment_bad_client = 0x7f1000a0;
		public static int payment_bad_repsonse_status = 0x7f1000a1;
		public static int payment_step_setup = 0x7f1000b4;
		public static int payment_retry_too_much = 0x7f1000aa;
		public static int app_id = 0x7f100020;

		private string() {}
	}

	public static final class style {
		public static int theme_payment_progress_dialog = 0x7f110252;
		public static int Theme_FBLikeDialog = 0x7f110169;
		public static int AppTheme = 0x7f110007;
		public static int AppBaseTheme = 0x7f110006;

		private style() {}
	}

	public static final class drawable {
		public static int corner = 0x7f08009b;

		private drawable() {}
	}

	public static final class mipmap {
		public static int app_icon = 0x7f0e0000;

		private mipmap() {}
	}
}
