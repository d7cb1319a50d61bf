package com.zenmeren.codroidbilling;

public final class R {

	private R() {
	}

	public static final class anim {

		public static final int animation_none = 2130771980;

		public static final int grow_from_center = 2130771997;

		public static final int news_animation = 2130772003;

		public static final int scale_from_bottom_left = 2130772004;

		public static final int shrink_from_center = 2130772005;

		public static final int slide_from_bottom = 2130772006;

		public static final int slide_from_left = 2130772007;

		public static final int slide_from_right = 2130772008;

		public static final int slide_from_top = 2130772009;

		private anim() {
		}
	}

	public static final class drawable {

		public static final int bottom_bar = 2131165288;

		public static final int bottom_bar_highlight = 2131165289;

		public static final int button_blue = 2131165298;

		public static final int ic_launcher = 2131165412;

		private drawable() {
		}
	}

	public static final class id {

		public static final int cancel = 2131230972;

		public static final int message = 2131231521;

		public static final int rate = 2131231633;

		public static final int rateLater = 2131231634;

		private id() {
		}
	}

	public static final class layout {

		public static final int appirater = 2131427424;

		private layout() {
		}
	}

	public static final class string {

		public static final int app_name = 2131755672;

		public static final int app_title = 2131755673;

		public static final int days_before_reminding = 2131755700;

		public static final int days_until_prompt = 2131755701;

		public static final int error = 2131755704;

		public static final int info = 2131755721;

		public static final int launches_until_prompt = 2131755722;

		public static final int market_url = 2131755732;

		public static final int ok = 2131755809;

		public static final int rate_button = 2131755818;

		public static final int rate_message = 2131755819;

		public static final int rate_message_title = 2131755820;

		public static final int rate_no_button = 2131755821;

		public static final int rate_remind_later = 2131755822;

		public static final int synchronization_periodic_ok = 2131755825;

		public static final int synchronization_periodic_title = 2131755826;

		public static final int test_mode = 2131755827;

		private string() {
		}
	}

	public static final class style {

		public static final int AppBaseTheme = 2131820558;

		public static final int AppTheme = 2131820559;

		private style() {
		}
	}

}
