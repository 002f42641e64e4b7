package com.zaltenex.taggroup;

public final class R {

    public static final class attr {
        public static final int tgp_horizontal_spacing = 2130903806;
        public static final int tgp_item_layout = 2130903807;
        public static final int tgp_max_row = 2130903808;
        public static final int tgp_vertical_spacing = 2130903809;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int bg_tags = 2131165288;
        public static final int tag_default = 2131165479;
        public static final int tag_pressed = 2131165480;

        private drawable() {
        }
    }

    public static final class id {
        public static final int tag = 2131231454;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_tag = 2131361993;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623966;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] TagGroup = {R.attr.tgp_horizontal_spacing, R.attr.tgp_item_layout, R.attr.tgp_max_row, R.attr.tgp_vertical_spacing};
        public static final int TagGroup_tgp_horizontal_spacing = 0;
        public static final int TagGroup_tgp_item_layout = 1;
        public static final int TagGroup_tgp_max_row = 2;
        public static final int TagGroup_tgp_vertical_spacing = 3;

        private styleable() {
        }
    }
}
