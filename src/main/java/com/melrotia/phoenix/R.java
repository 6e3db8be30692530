package com.melrotia.phoenix;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int widget_margin=0x7f060000;
    }
    public static final class drawable {
        public static final int example_appwidget_preview=0x7f020000;
        public static final int ic_dialog=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int ic_list=0x7f020003;
        public static final int ic_menu=0x7f020004;
        public static final int ic_status=0x7f020005;
        public static final int ic_tab=0x7f020006;
        public static final int rounded=0x7f020007;
        public static final int widget_fixtures=0x7f020008;
        public static final int widget_phoenix=0x7f020009;
    }
    public static final class id {
        public static final int img1=0x7f080001;
        public static final int img2=0x7f080003;
        public static final int nextGame=0x7f080005;
        public static final int score=0x7f080002;
        public static final int textView=0x7f080006;
        public static final int where=0x7f080004;
        public static final int widget=0x7f080000;
    }
    public static final class layout {
        public static final int fixtures=0x7f030000;
        public static final int phoenix=0x7f030001;
    }
    public static final class raw {
        public static final int batmanforever=0x7f050000;
        public static final int skate=0x7f050001;
    }
    public static final class string {
        public static final int add_widget=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int appwidget_text=0x7f070002;
    }
    public static final class xml {
        public static final int fixtures_info=0x7f040000;
        public static final int phoenix_info=0x7f040001;
    }
}
