package com.garsafen.mspapp;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int add_no=0x7f020000;
        public static final int add_yes=0x7f020001;
        public static final int arrow_right=0x7f020002;
        public static final int backpress=0x7f020003;
        public static final int btn_search_1=0x7f020004;
        public static final int btn_search_2=0x7f020005;
        public static final int check_boxone=0x7f020006;
        public static final int check_boxtwo=0x7f020007;
        public static final int collect_p=0x7f020008;
        public static final int custom_progress_bar=0x7f020009;
        public static final int default_low=0x7f02000a;
        public static final int favorite=0x7f02000b;
        public static final int favorites=0x7f02000c;
        public static final int fl_01=0x7f02000d;
        public static final int fl_02=0x7f02000e;
        public static final int fl_03=0x7f02000f;
        public static final int fl_04=0x7f020010;
        public static final int fl_05=0x7f020011;
        public static final int fl_06=0x7f020012;
        public static final int fl_07=0x7f020013;
        public static final int fl_08=0x7f020014;
        public static final int fl_09=0x7f020015;
        public static final int fl_10=0x7f020016;
        public static final int fl_11=0x7f020017;
        public static final int fl_12=0x7f020018;
        public static final int fl_13=0x7f020019;
        public static final int h_line=0x7f02001a;
        public static final int home_p=0x7f02001b;
        public static final int house=0x7f02001c;
        public static final int ic_launcher=0x7f02001d;
        public static final int icon=0x7f02001e;
        public static final int index_bg=0x7f02001f;
        public static final int loading_0=0x7f020020;
        public static final int loading_1=0x7f020021;
        public static final int loading_2=0x7f020022;
        public static final int loading_3=0x7f020023;
        public static final int loading_4=0x7f020024;
        public static final int loading_5=0x7f020025;
        public static final int loading_6=0x7f020026;
        public static final int loading_7=0x7f020027;
        public static final int no_search=0x7f020028;
        public static final int no_searchss=0x7f020029;
        public static final int nodata_fav=0x7f02002a;
        public static final int pull_to_refresh_arrow=0x7f02002b;
        public static final int search_p=0x7f02002c;
        public static final int select_suosou=0x7f02002d;
        public static final int select_tab=0x7f02002e;
        public static final int setting_p=0x7f02002f;
        public static final int tab_nomarl=0x7f020030;
        public static final int tab_select=0x7f020031;
        public static final int username_bg=0x7f020032;
    }
    public static final class id {
        public static final int GridView=0x7f08001a;
        public static final int ItemImage=0x7f080001;
        public static final int ItemText=0x7f080002;
        public static final int arrow=0x7f08000e;
        public static final int btn_fanhui=0x7f080007;
        public static final int chexk=0x7f080010;
        public static final int editone=0x7f080012;
        public static final int img_albums=0x7f08000f;
        public static final int img_bg=0x7f080011;
        public static final int img_img=0x7f080018;
        public static final int imgone=0x7f080013;
        public static final int lstv=0x7f080014;
        public static final int tab_iv_icon=0x7f080015;
        public static final int tab_tv_text=0x7f080016;
        public static final int txt_buzou=0x7f080022;
        public static final int txt_gn=0x7f08001d;
        public static final int txt_imtro=0x7f08001f;
        public static final int txt_ingredients=0x7f080021;
        public static final int txt_js=0x7f08001e;
        public static final int txt_name=0x7f08001c;
        public static final int txt_shicai=0x7f080020;
        public static final int txt_step=0x7f080019;
        public static final int txt_tags=0x7f080017;
        public static final int txt_title=0x7f080008;
        public static final int listview=0x7f080009;
        public static final int layout=0x7f08000a;
        public static final int refreshing=0x7f08000b;
        public static final int tip=0x7f08000c;
        public static final int lastUpdate=0x7f08000d;
        public static final int loading=0x7f080006;
        public static final int more=0x7f080005;
        public static final int loadFull=0x7f080003;
        public static final int name=0x7f080000;
        public static final int noData=0x7f080004;
        public static final int mScrollView=0x7f08001b;
    }
    public static final class layout {
        public static final int fenlei=0x7f030000;
        public static final int item=0x7f030001;
        public static final int listview_footer=0x7f030002;
        public static final int my_listview=0x7f030003;
        public static final int pull_to_refresh_header=0x7f030004;
        public static final int shezhi=0x7f030005;
        public static final int shoucang=0x7f030006;
        public static final int shoucanglist=0x7f030007;
        public static final int sousuo=0x7f030008;
        public static final int tab=0x7f030009;
        public static final int tabhost=0x7f03000a;
        public static final int test=0x7f03000b;
        public static final int xiangqing=0x7f03000c;
        public static final int zflistview=0x7f03000d;
        public static final int zhuye=0x7f03000e;
        public static final int zuofa=0x7f03000f;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int pull_to_refresh=0x7f050003;
        public static final int release_to_refresh=0x7f050004;
        public static final int lastUpdateTime=0x7f050005;
        public static final int load_full=0x7f050006;
        public static final int no_data=0x7f050007;
        public static final int more=0x7f050008;
        public static final int d=0x7f050009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int customProgressBar=0x7f060002;
    }
}
