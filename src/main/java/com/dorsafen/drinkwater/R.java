package com.dorsafen.drinkwater;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int dark_black = 2131034180;

    public static int icon_background = 2131034230;

    public static int launch_background = 2131034270;

    public static int launch_screen_title = 2131034271;

    public static int light_gray = 2131034272;

    public static int primary_dark = 2131035103;

    public static int red_text = 2131035115;

    public static int status_bar_color = 2131035122;
  }

  public static final class dimen {
    private dimen() {}

    public static int widget_margin = 2131100940;
  }

  public static final class drawable {
    private drawable() {}

    public static int alert_btn_bg = 2131165303;

    public static int app_modules_ad_resources_images_btnleft = 2131165304;

    public static int app_modules_ad_resources_images_btnright = 2131165305;

    public static int app_modules_ad_resources_images_closecircle = 2131165306;

    public static int app_modules_ad_resources_lemon_apps_days_icon = 2131165307;

    public static int app_modules_ad_resources_lemon_apps_days_iconnobg = 2131165308;

    public static int app_modules_ad_resources_lemon_apps_days_iconround = 2131165309;

    public static int app_modules_ad_resources_lemon_apps_days_iconroundrect = 2131165310;

    public static int app_modules_ad_resources_lemon_apps_days_screen2 = 2131165311;

    public static int app_modules_ad_resources_lemon_apps_days_screen3 = 2131165312;

    public static int app_modules_ad_resources_lemon_apps_days_screen4 = 2131165313;

    public static int app_modules_ad_resources_lemon_apps_days_screen5 = 2131165314;

    public static int app_modules_ad_resources_lemon_apps_days_screen6 = 2131165315;

    public static int app_modules_ad_resources_lemon_apps_days_screen7 = 2131165316;

    public static int app_modules_ad_resources_lemon_apps_diandian_icon = 2131165317;

    public static int app_modules_ad_resources_lemon_apps_diandian_iconnobg = 2131165318;

    public static int app_modules_ad_resources_lemon_apps_diandian_iconround = 2131165319;

    public static int app_modules_ad_resources_lemon_apps_diandian_iconroundrect = 2131165320;

    public static int app_modules_ad_resources_lemon_apps_diandian_screen2 = 2131165321;

    public static int app_modules_ad_resources_lemon_apps_diandian_screen3 = 2131165322;

    public static int app_modules_ad_resources_lemon_apps_diandian_screen4 = 2131165323;

    public static int app_modules_ad_resources_lemon_apps_diandian_screen5 = 2131165324;

    public static int app_modules_ad_resources_lemon_apps_diandian_screen6 = 2131165325;

    public static int app_modules_ad_resources_lemon_apps_diandian_screen7 = 2131165326;

    public static int app_modules_ad_resources_lemon_apps_diandian_screen8 = 2131165327;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_icon = 2131165328;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_iconnobg = 2131165329;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_iconround = 2131165330;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_iconroundrect = 2131165331;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_10 = 2131165332;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_2 = 2131165333;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_3 = 2131165334;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_4 = 2131165335;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_5 = 2131165336;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_6 = 2131165337;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_7 = 2131165338;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_8 = 2131165339;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_en_9 = 2131165340;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_10 = 2131165341;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_2 = 2131165342;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_3 = 2131165343;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_4 = 2131165344;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_5 = 2131165345;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_6 = 2131165346;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_7 = 2131165347;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_8 = 2131165348;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_9 = 2131165349;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_10 = 2131165350;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_2 = 2131165351;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_3 = 2131165352;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_4 = 2131165353;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_5 = 2131165354;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_6 = 2131165355;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_7 = 2131165356;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_8 = 2131165357;

    public static int app_modules_ad_resources_lemon_apps_drinkwater_screens_zh_tw_9 = 2131165358;

    public static int app_modules_ad_resources_lemon_apps_englishreading_icon = 2131165359;

    public static int app_modules_ad_resources_lemon_apps_englishreading_iconnobg = 2131165360;

    public static int app_modules_ad_resources_lemon_apps_englishreading_iconround = 2131165361;

    public static int app_modules_ad_resources_lemon_apps_englishreading_iconroundrect = 2131165362;

    public static int app_modules_ad_resources_lemon_apps_englishreading_screen2 = 2131165363;

    public static int app_modules_ad_resources_lemon_apps_englishreading_screen3 = 2131165364;

    public static int app_modules_ad_resources_lemon_apps_englishreading_screen4 = 2131165365;

    public static int app_modules_ad_resources_lemon_apps_englishreading_screen5 = 2131165366;

    public static int app_modules_ad_resources_lemon_apps_englishreading_screen6 = 2131165367;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_10 = 2131165368;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_2 = 2131165369;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_3 = 2131165370;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_4 = 2131165371;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_5 = 2131165372;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_6 = 2131165373;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_7 = 2131165374;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_8 = 2131165375;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_9 = 2131165376;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_icon = 2131165377;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_iconnobg = 2131165378;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_iconround = 2131165379;

    public static int app_modules_ad_resources_lemon_apps_fetalmove_iconroundrect = 2131165380;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_icon = 2131165381;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_iconnobg = 2131165382;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_iconround = 2131165383;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_iconroundrect = 2131165384;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_en_2 = 2131165385;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_en_3 = 2131165386;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_en_4 = 2131165387;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_en_5 = 2131165388;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_en_6 = 2131165389;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_en_7 = 2131165390;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_en_8 = 2131165391;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_2 = 2131165392;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_3 = 2131165393;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_4 = 2131165394;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_5 = 2131165395;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_6 = 2131165396;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_7 = 2131165397;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_8 = 2131165398;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_tw_2 = 2131165399;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_tw_3 = 2131165400;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_tw_4 = 2131165401;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_tw_5 = 2131165402;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_tw_6 = 2131165403;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_tw_7 = 2131165404;

    public static int app_modules_ad_resources_lemon_apps_littlemonth_screens_zh_tw_8 = 2131165405;

    public static int app_modules_ad_resources_lemon_apps_money_icon = 2131165406;

    public static int app_modules_ad_resources_lemon_apps_money_iconnobg = 2131165407;

    public static int app_modules_ad_resources_lemon_apps_money_iconround = 2131165408;

    public static int app_modules_ad_resources_lemon_apps_money_iconroundrect = 2131165409;

    public static int app_modules_ad_resources_lemon_apps_money_screen2 = 2131165410;

    public static int app_modules_ad_resources_lemon_apps_money_screen3 = 2131165411;

    public static int app_modules_ad_resources_lemon_apps_money_screen4 = 2131165412;

    public static int app_modules_ad_resources_lemon_apps_money_screen5 = 2131165413;

    public static int app_modules_ad_resources_lemon_apps_money_screen6 = 2131165414;

    public static int app_modules_ad_resources_lemon_apps_note_icon = 2131165415;

    public static int app_modules_ad_resources_lemon_apps_note_iconnobg = 2131165416;

    public static int app_modules_ad_resources_lemon_apps_note_iconround = 2131165417;

    public static int app_modules_ad_resources_lemon_apps_note_iconroundrect = 2131165418;

    public static int app_modules_ad_resources_lemon_apps_note_screen10 = 2131165419;

    public static int app_modules_ad_resources_lemon_apps_note_screen2 = 2131165420;

    public static int app_modules_ad_resources_lemon_apps_note_screen3 = 2131165421;

    public static int app_modules_ad_resources_lemon_apps_note_screen4 = 2131165422;

    public static int app_modules_ad_resources_lemon_apps_note_screen5 = 2131165423;

    public static int app_modules_ad_resources_lemon_apps_note_screen6 = 2131165424;

    public static int app_modules_ad_resources_lemon_apps_note_screen7 = 2131165425;

    public static int app_modules_ad_resources_lemon_apps_note_screen8 = 2131165426;

    public static int app_modules_ad_resources_lemon_apps_note_screen9 = 2131165427;

    public static int app_modules_ad_resources_lemon_apps_poop_icon = 2131165428;

    public static int app_modules_ad_resources_lemon_apps_poop_iconnobg = 2131165429;

    public static int app_modules_ad_resources_lemon_apps_poop_iconround = 2131165430;

    public static int app_modules_ad_resources_lemon_apps_poop_iconroundrect = 2131165431;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_10 = 2131165432;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_2 = 2131165433;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_3 = 2131165434;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_4 = 2131165435;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_5 = 2131165436;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_6 = 2131165437;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_7 = 2131165438;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_8 = 2131165439;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_en_9 = 2131165440;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_10 = 2131165441;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_2 = 2131165442;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_3 = 2131165443;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_4 = 2131165444;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_5 = 2131165445;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_6 = 2131165446;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_7 = 2131165447;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_8 = 2131165448;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_9 = 2131165449;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_10 = 2131165450;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_2 = 2131165451;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_3 = 2131165452;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_4 = 2131165453;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_5 = 2131165454;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_6 = 2131165455;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_7 = 2131165456;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_8 = 2131165457;

    public static int app_modules_ad_resources_lemon_apps_poop_screens_zh_tw_9 = 2131165458;

    public static int app_modules_ad_resources_lemon_apps_school_icon = 2131165459;

    public static int app_modules_ad_resources_lemon_apps_school_iconnobg = 2131165460;

    public static int app_modules_ad_resources_lemon_apps_school_iconround = 2131165461;

    public static int app_modules_ad_resources_lemon_apps_school_iconroundrect = 2131165462;

    public static int app_modules_ad_resources_lemon_apps_school_screen1 = 2131165463;

    public static int app_modules_ad_resources_lemon_apps_school_screen10 = 2131165464;

    public static int app_modules_ad_resources_lemon_apps_school_screen2 = 2131165465;

    public static int app_modules_ad_resources_lemon_apps_school_screen3 = 2131165466;

    public static int app_modules_ad_resources_lemon_apps_school_screen4 = 2131165467;

    public static int app_modules_ad_resources_lemon_apps_school_screen5 = 2131165468;

    public static int app_modules_ad_resources_lemon_apps_school_screen6 = 2131165469;

    public static int app_modules_ad_resources_lemon_apps_school_screen7 = 2131165470;

    public static int app_modules_ad_resources_lemon_apps_school_screen8 = 2131165471;

    public static int app_modules_ad_resources_lemon_apps_school_screen9 = 2131165472;

    public static int app_modules_ad_resources_lemon_apps_timetable_icon = 2131165473;

    public static int app_modules_ad_resources_lemon_apps_timetable_iconnobg = 2131165474;

    public static int app_modules_ad_resources_lemon_apps_timetable_iconround = 2131165475;

    public static int app_modules_ad_resources_lemon_apps_timetable_iconroundrect = 2131165476;

    public static int app_modules_ad_resources_lemon_apps_timetable_screen2 = 2131165477;

    public static int app_modules_ad_resources_lemon_apps_timetable_screen3 = 2131165478;

    public static int app_modules_ad_resources_lemon_apps_timetable_screen4 = 2131165479;

    public static int app_modules_ad_resources_lemon_apps_timetable_screen5 = 2131165480;

    public static int app_modules_ad_resources_lemon_apps_timetable_screen6 = 2131165481;

    public static int app_modules_ad_resources_lemon_apps_timetable_screen7 = 2131165482;

    public static int app_modules_ad_resources_lemon_apps_weight_icon = 2131165483;

    public static int app_modules_ad_resources_lemon_apps_weight_iconnobg = 2131165484;

    public static int app_modules_ad_resources_lemon_apps_weight_iconround = 2131165485;

    public static int app_modules_ad_resources_lemon_apps_weight_iconroundrect = 2131165486;

    public static int app_modules_ad_resources_lemon_apps_weight_screen10 = 2131165487;

    public static int app_modules_ad_resources_lemon_apps_weight_screen2 = 2131165488;

    public static int app_modules_ad_resources_lemon_apps_weight_screen3 = 2131165489;

    public static int app_modules_ad_resources_lemon_apps_weight_screen4 = 2131165490;

    public static int app_modules_ad_resources_lemon_apps_weight_screen5 = 2131165491;

    public static int app_modules_ad_resources_lemon_apps_weight_screen6 = 2131165492;

    public static int app_modules_ad_resources_lemon_apps_weight_screen7 = 2131165493;

    public static int app_modules_ad_resources_lemon_apps_weight_screen8 = 2131165494;

    public static int app_modules_ad_resources_lemon_apps_weight_screen9 = 2131165495;

    public static int app_modules_plant_resources_images_buttonindicatearrowleft = 2131165496;

    public static int app_modules_plant_resources_images_buttontrianglearrowright = 2131165497;

    public static int app_modules_plant_resources_images_diandianincome = 2131165498;

    public static int app_modules_plant_resources_images_diandianlogo = 2131165499;

    public static int app_modules_plant_resources_images_drinkincome = 2131165500;

    public static int app_modules_plant_resources_images_drinklogo = 2131165501;

    public static int app_modules_plant_resources_images_iconblackarrowleft = 2131165502;

    public static int app_modules_plant_resources_images_iconblackarrowright = 2131165503;

    public static int app_modules_plant_resources_images_iconbuy = 2131165504;

    public static int app_modules_plant_resources_images_iconcrossonly = 2131165505;

    public static int app_modules_plant_resources_images_icondownmenu = 2131165506;

    public static int app_modules_plant_resources_images_iconfiiledarrowdown = 2131165507;

    public static int app_modules_plant_resources_images_iconfiiledarrowup = 2131165508;

    public static int app_modules_plant_resources_images_iconfilter = 2131165509;

    public static int app_modules_plant_resources_images_icongift = 2131165510;

    public static int app_modules_plant_resources_images_icongiftwhite = 2131165511;

    public static int app_modules_plant_resources_images_iconlock = 2131165512;

    public static int app_modules_plant_resources_images_iconplantaddplant = 2131165513;

    public static int app_modules_plant_resources_images_iconplantbluebuttonleft = 2131165514;

    public static int app_modules_plant_resources_images_iconplantbluebuttonmiddle = 2131165515;

    public static int app_modules_plant_resources_images_iconplantbluebuttonright = 2131165516;

    public static int app_modules_plant_resources_images_iconplantcalendarcolorful = 2131165517;

    public static int app_modules_plant_resources_images_iconplantcalendargray = 2131165518;

    public static int app_modules_plant_resources_images_iconplantcorrect = 2131165519;

    public static int app_modules_plant_resources_images_iconplanterror = 2131165520;

    public static int app_modules_plant_resources_images_iconplantimagebggreen = 2131165521;

    public static int app_modules_plant_resources_images_iconplantimagebgred = 2131165522;

    public static int app_modules_plant_resources_images_iconplantimagebgyellow = 2131165523;

    public static int app_modules_plant_resources_images_iconplantimagefootgreen = 2131165524;

    public static int app_modules_plant_resources_images_iconplantimagefootred = 2131165525;

    public static int app_modules_plant_resources_images_iconplantimagefootyellow = 2131165526;

    public static int app_modules_plant_resources_images_iconplantindex = 2131165527;

    public static int app_modules_plant_resources_images_iconplantinfodetailgreen = 2131165528;

    public static int app_modules_plant_resources_images_iconplantinfodetailred = 2131165529;

    public static int app_modules_plant_resources_images_iconplantinfodetailyellow = 2131165530;

    public static int app_modules_plant_resources_images_iconplantmenu = 2131165531;

    public static int app_modules_plant_resources_images_iconplantoverlapcolorful = 2131165532;

    public static int app_modules_plant_resources_images_iconplantoverlapgray = 2131165533;

    public static int app_modules_plant_resources_images_iconplantplantscolorful = 2131165534;

    public static int app_modules_plant_resources_images_iconplantplantsgray = 2131165535;

    public static int app_modules_plant_resources_images_iconplantselectedwithwhiteedge = 2131165536;

    public static int app_modules_plant_resources_images_iconplantsort = 2131165537;

    public static int app_modules_plant_resources_images_iconplantsortbutton = 2131165538;

    public static int app_modules_plant_resources_images_iconplanttriangleupper = 2131165539;

    public static int app_modules_plant_resources_images_iconplantundergoingindex = 2131165540;

    public static int app_modules_plant_resources_images_iconplantunselectedwithwhiteedge = 2131165541;

    public static int app_modules_plant_resources_images_iconplantwelcomebannerbg = 2131165542;

    public static int app_modules_plant_resources_images_iconplantwelcomeinfo = 2131165543;

    public static int app_modules_plant_resources_images_iconplantwelcomeplantleft = 2131165544;

    public static int app_modules_plant_resources_images_iconplantwelcomeplantmiddle = 2131165545;

    public static int app_modules_plant_resources_images_iconplantwelcomeplantright = 2131165546;

    public static int app_modules_plant_resources_images_iconselectonlywhiteedge = 2131165547;

    public static int app_modules_plant_resources_images_iconselectwithwhiteedge = 2131165548;

    public static int app_modules_plant_resources_images_iconsun = 2131165549;

    public static int app_modules_plant_resources_images_icontickonly = 2131165550;

    public static int app_modules_plant_resources_images_icontickwhiteonly = 2131165551;

    public static int app_modules_plant_resources_images_iconunselectwithwhiteedge = 2131165552;

    public static int app_modules_plant_resources_images_iconwaterdrop = 2131165553;

    public static int app_modules_plant_resources_images_lemonleaf = 2131165554;

    public static int app_modules_plant_resources_images_lemonleafgray = 2131165555;

    public static int app_modules_plant_resources_images_menu = 2131165556;

    public static int app_modules_plant_resources_images_moneyincome = 2131165557;

    public static int app_modules_plant_resources_images_moneylogo = 2131165558;

    public static int app_modules_plant_resources_images_plantalive = 2131165559;

    public static int app_modules_plant_resources_images_plantdead = 2131165560;

    public static int app_modules_plant_resources_images_shelf = 2131165561;

    public static int app_modules_plant_resources_images_shopping = 2131165562;

    public static int app_modules_plant_resources_images_shoppingedge = 2131165563;

    public static int app_modules_plant_resources_images_tickframedark = 2131165564;

    public static int app_modules_plant_resources_images_water = 2131165565;

    public static int app_modules_plant_resources_plants_actinidiachinensisplanch_00 = 2131165566;

    public static int app_modules_plant_resources_plants_actinidiachinensisplanch_100 = 2131165567;

    public static int app_modules_plant_resources_plants_actinidiachinensisplanch_20 = 2131165568;

    public static int app_modules_plant_resources_plants_actinidiachinensisplanch_50 = 2131165569;

    public static int app_modules_plant_resources_plants_actinidiachinensisplanch_80 = 2131165570;

    public static int app_modules_plant_resources_plants_actinidiachinensisplanch_thumbnail = 2131165571;

    public static int app_modules_plant_resources_plants_aeoniumdecorumsunburst_00 = 2131165572;

    public static int app_modules_plant_resources_plants_aeoniumdecorumsunburst_100 = 2131165573;

    public static int app_modules_plant_resources_plants_aeoniumdecorumsunburst_20 = 2131165574;

    public static int app_modules_plant_resources_plants_aeoniumdecorumsunburst_50 = 2131165575;

    public static int app_modules_plant_resources_plants_aeoniumdecorumsunburst_80 = 2131165576;

    public static int app_modules_plant_resources_plants_aeoniumdecorumsunburst_thumbnail = 2131165577;

    public static int app_modules_plant_resources_plants_agaricuscampestris_00 = 2131165578;

    public static int app_modules_plant_resources_plants_agaricuscampestris_100 = 2131165579;

    public static int app_modules_plant_resources_plants_agaricuscampestris_20 = 2131165580;

    public static int app_modules_plant_resources_plants_agaricuscampestris_50 = 2131165581;

    public static int app_modules_plant_resources_plants_agaricuscampestris_80 = 2131165582;

    public static int app_modules_plant_resources_plants_agaricuscampestris_thumbnail = 2131165583;

    public static int app_modules_plant_resources_plants_alliumgiganteumregel_00 = 2131165584;

    public static int app_modules_plant_resources_plants_alliumgiganteumregel_100 = 2131165585;

    public static int app_modules_plant_resources_plants_alliumgiganteumregel_20 = 2131165586;

    public static int app_modules_plant_resources_plants_alliumgiganteumregel_50 = 2131165587;

    public static int app_modules_plant_resources_plants_alliumgiganteumregel_80 = 2131165588;

    public static int app_modules_plant_resources_plants_alliumgiganteumregel_thumbnail = 2131165589;

    public static int app_modules_plant_resources_plants_aloevera_00 = 2131165590;

    public static int app_modules_plant_resources_plants_aloevera_100 = 2131165591;

    public static int app_modules_plant_resources_plants_aloevera_20 = 2131165592;

    public static int app_modules_plant_resources_plants_aloevera_50 = 2131165593;

    public static int app_modules_plant_resources_plants_aloevera_80 = 2131165594;

    public static int app_modules_plant_resources_plants_aloevera_thumbnail = 2131165595;

    public static int app_modules_plant_resources_plants_alstroemeriaaureagraham_00 = 2131165596;

    public static int app_modules_plant_resources_plants_alstroemeriaaureagraham_100 = 2131165597;

    public static int app_modules_plant_resources_plants_alstroemeriaaureagraham_20 = 2131165598;

    public static int app_modules_plant_resources_plants_alstroemeriaaureagraham_50 = 2131165599;

    public static int app_modules_plant_resources_plants_alstroemeriaaureagraham_80 = 2131165600;

    public static int app_modules_plant_resources_plants_alstroemeriaaureagraham_thumbnail = 2131165601;

    public static int app_modules_plant_resources_plants_anthuriumandraeanum_00 = 2131165602;

    public static int app_modules_plant_resources_plants_anthuriumandraeanum_100 = 2131165603;

    public static int app_modules_plant_resources_plants_anthuriumandraeanum_20 = 2131165604;

    public static int app_modules_plant_resources_plants_anthuriumandraeanum_50 = 2131165605;

    public static int app_modules_plant_resources_plants_anthuriumandraeanum_80 = 2131165606;

    public static int app_modules_plant_resources_plants_anthuriumandraeanum_thumbnail = 2131165607;

    public static int app_modules_plant_resources_plants_bougainvillea_00 = 2131165608;

    public static int app_modules_plant_resources_plants_bougainvillea_100 = 2131165609;

    public static int app_modules_plant_resources_plants_bougainvillea_20 = 2131165610;

    public static int app_modules_plant_resources_plants_bougainvillea_50 = 2131165611;

    public static int app_modules_plant_resources_plants_bougainvillea_80 = 2131165612;

    public static int app_modules_plant_resources_plants_bougainvillea_thumbnail = 2131165613;

    public static int app_modules_plant_resources_plants_calathearoseopicta_00 = 2131165614;

    public static int app_modules_plant_resources_plants_calathearoseopicta_100 = 2131165615;

    public static int app_modules_plant_resources_plants_calathearoseopicta_20 = 2131165616;

    public static int app_modules_plant_resources_plants_calathearoseopicta_50 = 2131165617;

    public static int app_modules_plant_resources_plants_calathearoseopicta_80 = 2131165618;

    public static int app_modules_plant_resources_plants_calathearoseopicta_thumbnail = 2131165619;

    public static int app_modules_plant_resources_plants_camelliajaponical_00 = 2131165620;

    public static int app_modules_plant_resources_plants_camelliajaponical_100 = 2131165621;

    public static int app_modules_plant_resources_plants_camelliajaponical_20 = 2131165622;

    public static int app_modules_plant_resources_plants_camelliajaponical_50 = 2131165623;

    public static int app_modules_plant_resources_plants_camelliajaponical_80 = 2131165624;

    public static int app_modules_plant_resources_plants_camelliajaponical_thumbnail = 2131165625;

    public static int app_modules_plant_resources_plants_capsicumannuuml_00 = 2131165626;

    public static int app_modules_plant_resources_plants_capsicumannuuml_100 = 2131165627;

    public static int app_modules_plant_resources_plants_capsicumannuuml_20 = 2131165628;

    public static int app_modules_plant_resources_plants_capsicumannuuml_50 = 2131165629;

    public static int app_modules_plant_resources_plants_capsicumannuuml_80 = 2131165630;

    public static int app_modules_plant_resources_plants_capsicumannuuml_thumbnail = 2131165631;

    public static int app_modules_plant_resources_plants_carnegieagigantea_00 = 2131165632;

    public static int app_modules_plant_resources_plants_carnegieagigantea_100 = 2131165633;

    public static int app_modules_plant_resources_plants_carnegieagigantea_20 = 2131165634;

    public static int app_modules_plant_resources_plants_carnegieagigantea_50 = 2131165635;

    public static int app_modules_plant_resources_plants_carnegieagigantea_80 = 2131165636;

    public static int app_modules_plant_resources_plants_carnegieagigantea_thumbnail = 2131165637;

    public static int app_modules_plant_resources_plants_cerasusspp_00 = 2131165638;

    public static int app_modules_plant_resources_plants_cerasusspp_100 = 2131165639;

    public static int app_modules_plant_resources_plants_cerasusspp_20 = 2131165640;

    public static int app_modules_plant_resources_plants_cerasusspp_50 = 2131165641;

    public static int app_modules_plant_resources_plants_cerasusspp_80 = 2131165642;

    public static int app_modules_plant_resources_plants_cerasusspp_thumbnail = 2131165643;

    public static int app_modules_plant_resources_plants_christmastree_00 = 2131165644;

    public static int app_modules_plant_resources_plants_christmastree_100 = 2131165645;

    public static int app_modules_plant_resources_plants_christmastree_20 = 2131165646;

    public static int app_modules_plant_resources_plants_christmastree_50 = 2131165647;

    public static int app_modules_plant_resources_plants_christmastree_80 = 2131165648;

    public static int app_modules_plant_resources_plants_christmastree_thumbnail = 2131165649;

    public static int app_modules_plant_resources_plants_citruslimonburmf_00 = 2131165650;

    public static int app_modules_plant_resources_plants_citruslimonburmf_100 = 2131165651;

    public static int app_modules_plant_resources_plants_citruslimonburmf_20 = 2131165652;

    public static int app_modules_plant_resources_plants_citruslimonburmf_50 = 2131165653;

    public static int app_modules_plant_resources_plants_citruslimonburmf_80 = 2131165654;

    public static int app_modules_plant_resources_plants_citruslimonburmf_thumbnail = 2131165655;

    public static int app_modules_plant_resources_plants_convallariamajalis_00 = 2131165656;

    public static int app_modules_plant_resources_plants_convallariamajalis_100 = 2131165657;

    public static int app_modules_plant_resources_plants_convallariamajalis_20 = 2131165658;

    public static int app_modules_plant_resources_plants_convallariamajalis_50 = 2131165659;

    public static int app_modules_plant_resources_plants_convallariamajalis_80 = 2131165660;

    public static int app_modules_plant_resources_plants_convallariamajalis_thumbnail = 2131165661;

    public static int app_modules_plant_resources_plants_cotyledontomentosa_00 = 2131165662;

    public static int app_modules_plant_resources_plants_cotyledontomentosa_100 = 2131165663;

    public static int app_modules_plant_resources_plants_cotyledontomentosa_20 = 2131165664;

    public static int app_modules_plant_resources_plants_cotyledontomentosa_50 = 2131165665;

    public static int app_modules_plant_resources_plants_cotyledontomentosa_80 = 2131165666;

    public static int app_modules_plant_resources_plants_cotyledontomentosa_thumbnail = 2131165667;

    public static int app_modules_plant_resources_plants_crocussativusl_00 = 2131165668;

    public static int app_modules_plant_resources_plants_crocussativusl_100 = 2131165669;

    public static int app_modules_plant_resources_plants_crocussativusl_20 = 2131165670;

    public static int app_modules_plant_resources_plants_crocussativusl_50 = 2131165671;

    public static int app_modules_plant_resources_plants_crocussativusl_80 = 2131165672;

    public static int app_modules_plant_resources_plants_crocussativusl_thumbnail = 2131165673;

    public static int app_modules_plant_resources_plants_cyclamenpersicummill_00 = 2131165674;

    public static int app_modules_plant_resources_plants_cyclamenpersicummill_100 = 2131165675;

    public static int app_modules_plant_resources_plants_cyclamenpersicummill_20 = 2131165676;

    public static int app_modules_plant_resources_plants_cyclamenpersicummill_50 = 2131165677;

    public static int app_modules_plant_resources_plants_cyclamenpersicummill_80 = 2131165678;

    public static int app_modules_plant_resources_plants_cyclamenpersicummill_thumbnail = 2131165679;

    public static int app_modules_plant_resources_plants_dahliapinnata_00 = 2131165680;

    public static int app_modules_plant_resources_plants_dahliapinnata_100 = 2131165681;

    public static int app_modules_plant_resources_plants_dahliapinnata_20 = 2131165682;

    public static int app_modules_plant_resources_plants_dahliapinnata_50 = 2131165683;

    public static int app_modules_plant_resources_plants_dahliapinnata_80 = 2131165684;

    public static int app_modules_plant_resources_plants_dahliapinnata_thumbnail = 2131165685;

    public static int app_modules_plant_resources_plants_dianthuscaryophyllusl_00 = 2131165686;

    public static int app_modules_plant_resources_plants_dianthuscaryophyllusl_100 = 2131165687;

    public static int app_modules_plant_resources_plants_dianthuscaryophyllusl_20 = 2131165688;

    public static int app_modules_plant_resources_plants_dianthuscaryophyllusl_50 = 2131165689;

    public static int app_modules_plant_resources_plants_dianthuscaryophyllusl_80 = 2131165690;

    public static int app_modules_plant_resources_plants_dianthuscaryophyllusl_thumbnail = 2131165691;

    public static int app_modules_plant_resources_plants_dypsislutescens_00 = 2131165692;

    public static int app_modules_plant_resources_plants_dypsislutescens_100 = 2131165693;

    public static int app_modules_plant_resources_plants_dypsislutescens_20 = 2131165694;

    public static int app_modules_plant_resources_plants_dypsislutescens_50 = 2131165695;

    public static int app_modules_plant_resources_plants_dypsislutescens_80 = 2131165696;

    public static int app_modules_plant_resources_plants_dypsislutescens_thumbnail = 2131165697;

    public static int app_modules_plant_resources_plants_echeveriaderenbergii_00 = 2131165698;

    public static int app_modules_plant_resources_plants_echeveriaderenbergii_100 = 2131165699;

    public static int app_modules_plant_resources_plants_echeveriaderenbergii_20 = 2131165700;

    public static int app_modules_plant_resources_plants_echeveriaderenbergii_50 = 2131165701;

    public static int app_modules_plant_resources_plants_echeveriaderenbergii_80 = 2131165702;

    public static int app_modules_plant_resources_plants_echeveriaderenbergii_thumbnail = 2131165703;

    public static int app_modules_plant_resources_plants_echinopsistubiflora_00 = 2131165704;

    public static int app_modules_plant_resources_plants_echinopsistubiflora_100 = 2131165705;

    public static int app_modules_plant_resources_plants_echinopsistubiflora_20 = 2131165706;

    public static int app_modules_plant_resources_plants_echinopsistubiflora_50 = 2131165707;

    public static int app_modules_plant_resources_plants_echinopsistubiflora_80 = 2131165708;

    public static int app_modules_plant_resources_plants_echinopsistubiflora_thumbnail = 2131165709;

    public static int app_modules_plant_resources_plants_eucalyptusglobuleslabill_00 = 2131165710;

    public static int app_modules_plant_resources_plants_eucalyptusglobuleslabill_100 = 2131165711;

    public static int app_modules_plant_resources_plants_eucalyptusglobuleslabill_20 = 2131165712;

    public static int app_modules_plant_resources_plants_eucalyptusglobuleslabill_50 = 2131165713;

    public static int app_modules_plant_resources_plants_eucalyptusglobuleslabill_80 = 2131165714;

    public static int app_modules_plant_resources_plants_eucalyptusglobuleslabill_thumbnail = 2131165715;

    public static int app_modules_plant_resources_plants_ficuslyrata_00 = 2131165716;

    public static int app_modules_plant_resources_plants_ficuslyrata_100 = 2131165717;

    public static int app_modules_plant_resources_plants_ficuslyrata_20 = 2131165718;

    public static int app_modules_plant_resources_plants_ficuslyrata_50 = 2131165719;

    public static int app_modules_plant_resources_plants_ficuslyrata_80 = 2131165720;

    public static int app_modules_plant_resources_plants_ficuslyrata_thumbnail = 2131165721;

    public static int app_modules_plant_resources_plants_fortunellamargaritaswingle_00 = 2131165722;

    public static int app_modules_plant_resources_plants_fortunellamargaritaswingle_100 = 2131165723;

    public static int app_modules_plant_resources_plants_fortunellamargaritaswingle_20 = 2131165724;

    public static int app_modules_plant_resources_plants_fortunellamargaritaswingle_50 = 2131165725;

    public static int app_modules_plant_resources_plants_fortunellamargaritaswingle_80 = 2131165726;

    public static int app_modules_plant_resources_plants_fortunellamargaritaswingle_thumbnail = 2131165727;

    public static int app_modules_plant_resources_plants_fragariaananassaduch_00 = 2131165728;

    public static int app_modules_plant_resources_plants_fragariaananassaduch_100 = 2131165729;

    public static int app_modules_plant_resources_plants_fragariaananassaduch_20 = 2131165730;

    public static int app_modules_plant_resources_plants_fragariaananassaduch_50 = 2131165731;

    public static int app_modules_plant_resources_plants_fragariaananassaduch_80 = 2131165732;

    public static int app_modules_plant_resources_plants_fragariaananassaduch_thumbnail = 2131165733;

    public static int app_modules_plant_resources_plants_garciniamangostanal_00 = 2131165734;

    public static int app_modules_plant_resources_plants_garciniamangostanal_100 = 2131165735;

    public static int app_modules_plant_resources_plants_garciniamangostanal_20 = 2131165736;

    public static int app_modules_plant_resources_plants_garciniamangostanal_50 = 2131165737;

    public static int app_modules_plant_resources_plants_garciniamangostanal_80 = 2131165738;

    public static int app_modules_plant_resources_plants_garciniamangostanal_thumbnail = 2131165739;

    public static int app_modules_plant_resources_plants_ginkgobilobal_00 = 2131165740;

    public static int app_modules_plant_resources_plants_ginkgobilobal_100 = 2131165741;

    public static int app_modules_plant_resources_plants_ginkgobilobal_20 = 2131165742;

    public static int app_modules_plant_resources_plants_ginkgobilobal_50 = 2131165743;

    public static int app_modules_plant_resources_plants_ginkgobilobal_80 = 2131165744;

    public static int app_modules_plant_resources_plants_ginkgobilobal_thumbnail = 2131165745;

    public static int app_modules_plant_resources_plants_graptopetalumamethystinum_00 = 2131165746;

    public static int app_modules_plant_resources_plants_graptopetalumamethystinum_100 = 2131165747;

    public static int app_modules_plant_resources_plants_graptopetalumamethystinum_20 = 2131165748;

    public static int app_modules_plant_resources_plants_graptopetalumamethystinum_50 = 2131165749;

    public static int app_modules_plant_resources_plants_graptopetalumamethystinum_80 = 2131165750;

    public static int app_modules_plant_resources_plants_graptopetalumamethystinum_thumbnail = 2131165751;

    public static int app_modules_plant_resources_plants_hederahelix_00 = 2131165752;

    public static int app_modules_plant_resources_plants_hederahelix_100 = 2131165753;

    public static int app_modules_plant_resources_plants_hederahelix_20 = 2131165754;

    public static int app_modules_plant_resources_plants_hederahelix_50 = 2131165755;

    public static int app_modules_plant_resources_plants_hederahelix_80 = 2131165756;

    public static int app_modules_plant_resources_plants_hederahelix_thumbnail = 2131165757;

    public static int app_modules_plant_resources_plants_helianthusannuusl_00 = 2131165758;

    public static int app_modules_plant_resources_plants_helianthusannuusl_100 = 2131165759;

    public static int app_modules_plant_resources_plants_helianthusannuusl_20 = 2131165760;

    public static int app_modules_plant_resources_plants_helianthusannuusl_50 = 2131165761;

    public static int app_modules_plant_resources_plants_helianthusannuusl_80 = 2131165762;

    public static int app_modules_plant_resources_plants_helianthusannuusl_thumbnail = 2131165763;

    public static int app_modules_plant_resources_plants_hoyakerrii_00 = 2131165764;

    public static int app_modules_plant_resources_plants_hoyakerrii_100 = 2131165765;

    public static int app_modules_plant_resources_plants_hoyakerrii_20 = 2131165766;

    public static int app_modules_plant_resources_plants_hoyakerrii_50 = 2131165767;

    public static int app_modules_plant_resources_plants_hoyakerrii_80 = 2131165768;

    public static int app_modules_plant_resources_plants_hoyakerrii_thumbnail = 2131165769;

    public static int app_modules_plant_resources_plants_hyacinthusorientalis_00 = 2131165770;

    public static int app_modules_plant_resources_plants_hyacinthusorientalis_100 = 2131165771;

    public static int app_modules_plant_resources_plants_hyacinthusorientalis_20 = 2131165772;

    public static int app_modules_plant_resources_plants_hyacinthusorientalis_50 = 2131165773;

    public static int app_modules_plant_resources_plants_hyacinthusorientalis_80 = 2131165774;

    public static int app_modules_plant_resources_plants_hyacinthusorientalis_thumbnail = 2131165775;

    public static int app_modules_plant_resources_plants_hydrangeamacrophyllaser_00 = 2131165776;

    public static int app_modules_plant_resources_plants_hydrangeamacrophyllaser_100 = 2131165777;

    public static int app_modules_plant_resources_plants_hydrangeamacrophyllaser_20 = 2131165778;

    public static int app_modules_plant_resources_plants_hydrangeamacrophyllaser_50 = 2131165779;

    public static int app_modules_plant_resources_plants_hydrangeamacrophyllaser_80 = 2131165780;

    public static int app_modules_plant_resources_plants_hydrangeamacrophyllaser_thumbnail = 2131165781;

    public static int app_modules_plant_resources_plants_hylocereusundatusbrittetrose_00 = 2131165782;

    public static int app_modules_plant_resources_plants_hylocereusundatusbrittetrose_100 = 2131165783;

    public static int app_modules_plant_resources_plants_hylocereusundatusbrittetrose_20 = 2131165784;

    public static int app_modules_plant_resources_plants_hylocereusundatusbrittetrose_50 = 2131165785;

    public static int app_modules_plant_resources_plants_hylocereusundatusbrittetrose_80 = 2131165786;

    public static int app_modules_plant_resources_plants_hylocereusundatusbrittetrose_thumbnail = 2131165787;

    public static int app_modules_plant_resources_plants_jasminumsambac_00 = 2131165788;

    public static int app_modules_plant_resources_plants_jasminumsambac_100 = 2131165789;

    public static int app_modules_plant_resources_plants_jasminumsambac_20 = 2131165790;

    public static int app_modules_plant_resources_plants_jasminumsambac_50 = 2131165791;

    public static int app_modules_plant_resources_plants_jasminumsambac_80 = 2131165792;

    public static int app_modules_plant_resources_plants_jasminumsambac_thumbnail = 2131165793;

    public static int app_modules_plant_resources_plants_litchichinensissonn_00 = 2131165794;

    public static int app_modules_plant_resources_plants_litchichinensissonn_100 = 2131165795;

    public static int app_modules_plant_resources_plants_litchichinensissonn_20 = 2131165796;

    public static int app_modules_plant_resources_plants_litchichinensissonn_50 = 2131165797;

    public static int app_modules_plant_resources_plants_litchichinensissonn_80 = 2131165798;

    public static int app_modules_plant_resources_plants_litchichinensissonn_thumbnail = 2131165799;

    public static int app_modules_plant_resources_plants_lycium_00 = 2131165800;

    public static int app_modules_plant_resources_plants_lycium_100 = 2131165801;

    public static int app_modules_plant_resources_plants_lycium_20 = 2131165802;

    public static int app_modules_plant_resources_plants_lycium_50 = 2131165803;

    public static int app_modules_plant_resources_plants_lycium_80 = 2131165804;

    public static int app_modules_plant_resources_plants_lycium_thumbnail = 2131165805;

    public static int app_modules_plant_resources_plants_monilariaobconica_00 = 2131165806;

    public static int app_modules_plant_resources_plants_monilariaobconica_100 = 2131165807;

    public static int app_modules_plant_resources_plants_monilariaobconica_20 = 2131165808;

    public static int app_modules_plant_resources_plants_monilariaobconica_50 = 2131165809;

    public static int app_modules_plant_resources_plants_monilariaobconica_80 = 2131165810;

    public static int app_modules_plant_resources_plants_monilariaobconica_thumbnail = 2131165811;

    public static int app_modules_plant_resources_plants_monsteradeliciosa_00 = 2131165812;

    public static int app_modules_plant_resources_plants_monsteradeliciosa_100 = 2131165813;

    public static int app_modules_plant_resources_plants_monsteradeliciosa_20 = 2131165814;

    public static int app_modules_plant_resources_plants_monsteradeliciosa_50 = 2131165815;

    public static int app_modules_plant_resources_plants_monsteradeliciosa_80 = 2131165816;

    public static int app_modules_plant_resources_plants_monsteradeliciosa_thumbnail = 2131165817;

    public static int app_modules_plant_resources_plants_narcissustazettalvarchinensisroem_00 = 2131165818;

    public static int app_modules_plant_resources_plants_narcissustazettalvarchinensisroem_100 = 2131165819;

    public static int app_modules_plant_resources_plants_narcissustazettalvarchinensisroem_20 = 2131165820;

    public static int app_modules_plant_resources_plants_narcissustazettalvarchinensisroem_50 = 2131165821;

    public static int app_modules_plant_resources_plants_narcissustazettalvarchinensisroem_80 = 2131165822;

    public static int app_modules_plant_resources_plants_narcissustazettalvarchinensisroem_thumbnail = 2131165823;

    public static int app_modules_plant_resources_plants_nelumbonuciferagaertn_00 = 2131165824;

    public static int app_modules_plant_resources_plants_nelumbonuciferagaertn_100 = 2131165825;

    public static int app_modules_plant_resources_plants_nelumbonuciferagaertn_20 = 2131165826;

    public static int app_modules_plant_resources_plants_nelumbonuciferagaertn_50 = 2131165827;

    public static int app_modules_plant_resources_plants_nelumbonuciferagaertn_80 = 2131165828;

    public static int app_modules_plant_resources_plants_nelumbonuciferagaertn_thumbnail = 2131165829;

    public static int app_modules_plant_resources_plants_opuntiamicrodasys_00 = 2131165830;

    public static int app_modules_plant_resources_plants_opuntiamicrodasys_100 = 2131165831;

    public static int app_modules_plant_resources_plants_opuntiamicrodasys_20 = 2131165832;

    public static int app_modules_plant_resources_plants_opuntiamicrodasys_50 = 2131165833;

    public static int app_modules_plant_resources_plants_opuntiamicrodasys_80 = 2131165834;

    public static int app_modules_plant_resources_plants_opuntiamicrodasys_thumbnail = 2131165835;

    public static int app_modules_plant_resources_plants_opuntiarufida_00 = 2131165836;

    public static int app_modules_plant_resources_plants_opuntiarufida_100 = 2131165837;

    public static int app_modules_plant_resources_plants_opuntiarufida_20 = 2131165838;

    public static int app_modules_plant_resources_plants_opuntiarufida_50 = 2131165839;

    public static int app_modules_plant_resources_plants_opuntiarufida_80 = 2131165840;

    public static int app_modules_plant_resources_plants_opuntiarufida_thumbnail = 2131165841;

    public static int app_modules_plant_resources_plants_pachiramacrocarpa_00 = 2131165842;

    public static int app_modules_plant_resources_plants_pachiramacrocarpa_100 = 2131165843;

    public static int app_modules_plant_resources_plants_pachiramacrocarpa_20 = 2131165844;

    public static int app_modules_plant_resources_plants_pachiramacrocarpa_50 = 2131165845;

    public static int app_modules_plant_resources_plants_pachiramacrocarpa_80 = 2131165846;

    public static int app_modules_plant_resources_plants_pachiramacrocarpa_thumbnail = 2131165847;

    public static int app_modules_plant_resources_plants_papaverrhoeas_00 = 2131165848;

    public static int app_modules_plant_resources_plants_papaverrhoeas_100 = 2131165849;

    public static int app_modules_plant_resources_plants_papaverrhoeas_20 = 2131165850;

    public static int app_modules_plant_resources_plants_papaverrhoeas_50 = 2131165851;

    public static int app_modules_plant_resources_plants_papaverrhoeas_80 = 2131165852;

    public static int app_modules_plant_resources_plants_papaverrhoeas_thumbnail = 2131165853;

    public static int app_modules_plant_resources_plants_peperomiaargyreia_00 = 2131165854;

    public static int app_modules_plant_resources_plants_peperomiaargyreia_100 = 2131165855;

    public static int app_modules_plant_resources_plants_peperomiaargyreia_20 = 2131165856;

    public static int app_modules_plant_resources_plants_peperomiaargyreia_50 = 2131165857;

    public static int app_modules_plant_resources_plants_peperomiaargyreia_80 = 2131165858;

    public static int app_modules_plant_resources_plants_peperomiaargyreia_thumbnail = 2131165859;

    public static int app_modules_plant_resources_plants_phalaenopsisaphroditerchbf_00 = 2131165860;

    public static int app_modules_plant_resources_plants_phalaenopsisaphroditerchbf_100 = 2131165861;

    public static int app_modules_plant_resources_plants_phalaenopsisaphroditerchbf_20 = 2131165862;

    public static int app_modules_plant_resources_plants_phalaenopsisaphroditerchbf_50 = 2131165863;

    public static int app_modules_plant_resources_plants_phalaenopsisaphroditerchbf_80 = 2131165864;

    public static int app_modules_plant_resources_plants_phalaenopsisaphroditerchbf_thumbnail = 2131165865;

    public static int app_modules_plant_resources_plants_pharbitisnilchoisy_00 = 2131165866;

    public static int app_modules_plant_resources_plants_pharbitisnilchoisy_100 = 2131165867;

    public static int app_modules_plant_resources_plants_pharbitisnilchoisy_20 = 2131165868;

    public static int app_modules_plant_resources_plants_pharbitisnilchoisy_50 = 2131165869;

    public static int app_modules_plant_resources_plants_pharbitisnilchoisy_80 = 2131165870;

    public static int app_modules_plant_resources_plants_pharbitisnilchoisy_thumbnail = 2131165871;

    public static int app_modules_plant_resources_plants_pileapeperomioidesdiels_00 = 2131165872;

    public static int app_modules_plant_resources_plants_pileapeperomioidesdiels_100 = 2131165873;

    public static int app_modules_plant_resources_plants_pileapeperomioidesdiels_20 = 2131165874;

    public static int app_modules_plant_resources_plants_pileapeperomioidesdiels_50 = 2131165875;

    public static int app_modules_plant_resources_plants_pileapeperomioidesdiels_80 = 2131165876;

    public static int app_modules_plant_resources_plants_pileapeperomioidesdiels_thumbnail = 2131165877;

    public static int app_modules_plant_resources_plants_pisumsativuml_00 = 2131165878;

    public static int app_modules_plant_resources_plants_pisumsativuml_100 = 2131165879;

    public static int app_modules_plant_resources_plants_pisumsativuml_20 = 2131165880;

    public static int app_modules_plant_resources_plants_pisumsativuml_50 = 2131165881;

    public static int app_modules_plant_resources_plants_pisumsativuml_80 = 2131165882;

    public static int app_modules_plant_resources_plants_pisumsativuml_thumbnail = 2131165883;

    public static int app_modules_plant_resources_plants_plumeriarubraacutifolia_00 = 2131165884;

    public static int app_modules_plant_resources_plants_plumeriarubraacutifolia_100 = 2131165885;

    public static int app_modules_plant_resources_plants_plumeriarubraacutifolia_20 = 2131165886;

    public static int app_modules_plant_resources_plants_plumeriarubraacutifolia_50 = 2131165887;

    public static int app_modules_plant_resources_plants_plumeriarubraacutifolia_80 = 2131165888;

    public static int app_modules_plant_resources_plants_plumeriarubraacutifolia_thumbnail = 2131165889;

    public static int app_modules_plant_resources_plants_prunusmume_00 = 2131165890;

    public static int app_modules_plant_resources_plants_prunusmume_100 = 2131165891;

    public static int app_modules_plant_resources_plants_prunusmume_20 = 2131165892;

    public static int app_modules_plant_resources_plants_prunusmume_50 = 2131165893;

    public static int app_modules_plant_resources_plants_prunusmume_80 = 2131165894;

    public static int app_modules_plant_resources_plants_prunusmume_thumbnail = 2131165895;

    public static int app_modules_plant_resources_plants_punicagranatuml_00 = 2131165896;

    public static int app_modules_plant_resources_plants_punicagranatuml_100 = 2131165897;

    public static int app_modules_plant_resources_plants_punicagranatuml_20 = 2131165898;

    public static int app_modules_plant_resources_plants_punicagranatuml_50 = 2131165899;

    public static int app_modules_plant_resources_plants_punicagranatuml_80 = 2131165900;

    public static int app_modules_plant_resources_plants_punicagranatuml_thumbnail = 2131165901;

    public static int app_modules_plant_resources_plants_pyrusspp_00 = 2131165902;

    public static int app_modules_plant_resources_plants_pyrusspp_100 = 2131165903;

    public static int app_modules_plant_resources_plants_pyrusspp_20 = 2131165904;

    public static int app_modules_plant_resources_plants_pyrusspp_50 = 2131165905;

    public static int app_modules_plant_resources_plants_pyrusspp_80 = 2131165906;

    public static int app_modules_plant_resources_plants_pyrusspp_thumbnail = 2131165907;

    public static int app_modules_plant_resources_plants_rosarugosathunb_00 = 2131165908;

    public static int app_modules_plant_resources_plants_rosarugosathunb_100 = 2131165909;

    public static int app_modules_plant_resources_plants_rosarugosathunb_20 = 2131165910;

    public static int app_modules_plant_resources_plants_rosarugosathunb_50 = 2131165911;

    public static int app_modules_plant_resources_plants_rosarugosathunb_80 = 2131165912;

    public static int app_modules_plant_resources_plants_rosarugosathunb_thumbnail = 2131165913;

    public static int app_modules_plant_resources_plants_sandersoniaaurantiaca_00 = 2131165914;

    public static int app_modules_plant_resources_plants_sandersoniaaurantiaca_100 = 2131165915;

    public static int app_modules_plant_resources_plants_sandersoniaaurantiaca_20 = 2131165916;

    public static int app_modules_plant_resources_plants_sandersoniaaurantiaca_50 = 2131165917;

    public static int app_modules_plant_resources_plants_sandersoniaaurantiaca_80 = 2131165918;

    public static int app_modules_plant_resources_plants_sandersoniaaurantiaca_thumbnail = 2131165919;

    public static int app_modules_plant_resources_plants_sansevieriatrifasciata_00 = 2131165920;

    public static int app_modules_plant_resources_plants_sansevieriatrifasciata_100 = 2131165921;

    public static int app_modules_plant_resources_plants_sansevieriatrifasciata_20 = 2131165922;

    public static int app_modules_plant_resources_plants_sansevieriatrifasciata_50 = 2131165923;

    public static int app_modules_plant_resources_plants_sansevieriatrifasciata_80 = 2131165924;

    public static int app_modules_plant_resources_plants_sansevieriatrifasciata_thumbnail = 2131165925;

    public static int app_modules_plant_resources_plants_solanumlycopersicum_00 = 2131165926;

    public static int app_modules_plant_resources_plants_solanumlycopersicum_100 = 2131165927;

    public static int app_modules_plant_resources_plants_solanumlycopersicum_20 = 2131165928;

    public static int app_modules_plant_resources_plants_solanumlycopersicum_50 = 2131165929;

    public static int app_modules_plant_resources_plants_solanumlycopersicum_80 = 2131165930;

    public static int app_modules_plant_resources_plants_solanumlycopersicum_thumbnail = 2131165931;

    public static int app_modules_plant_resources_plants_solanummelongenal_00 = 2131165932;

    public static int app_modules_plant_resources_plants_solanummelongenal_100 = 2131165933;

    public static int app_modules_plant_resources_plants_solanummelongenal_20 = 2131165934;

    public static int app_modules_plant_resources_plants_solanummelongenal_50 = 2131165935;

    public static int app_modules_plant_resources_plants_solanummelongenal_80 = 2131165936;

    public static int app_modules_plant_resources_plants_solanummelongenal_thumbnail = 2131165937;

    public static int app_modules_plant_resources_plants_stephaniacepharanthahayata_00 = 2131165938;

    public static int app_modules_plant_resources_plants_stephaniacepharanthahayata_100 = 2131165939;

    public static int app_modules_plant_resources_plants_stephaniacepharanthahayata_20 = 2131165940;

    public static int app_modules_plant_resources_plants_stephaniacepharanthahayata_50 = 2131165941;

    public static int app_modules_plant_resources_plants_stephaniacepharanthahayata_80 = 2131165942;

    public static int app_modules_plant_resources_plants_stephaniacepharanthahayata_thumbnail = 2131165943;

    public static int app_modules_plant_resources_plants_strelitziareginaeaiton_00 = 2131165944;

    public static int app_modules_plant_resources_plants_strelitziareginaeaiton_100 = 2131165945;

    public static int app_modules_plant_resources_plants_strelitziareginaeaiton_20 = 2131165946;

    public static int app_modules_plant_resources_plants_strelitziareginaeaiton_50 = 2131165947;

    public static int app_modules_plant_resources_plants_strelitziareginaeaiton_80 = 2131165948;

    public static int app_modules_plant_resources_plants_strelitziareginaeaiton_thumbnail = 2131165949;

    public static int app_modules_plant_resources_plants_trifoliumrepens_00 = 2131165950;

    public static int app_modules_plant_resources_plants_trifoliumrepens_100 = 2131165951;

    public static int app_modules_plant_resources_plants_trifoliumrepens_20 = 2131165952;

    public static int app_modules_plant_resources_plants_trifoliumrepens_50 = 2131165953;

    public static int app_modules_plant_resources_plants_trifoliumrepens_80 = 2131165954;

    public static int app_modules_plant_resources_plants_trifoliumrepens_thumbnail = 2131165955;

    public static int app_modules_plant_resources_plants_tulbaghiaviolacea_00 = 2131165956;

    public static int app_modules_plant_resources_plants_tulbaghiaviolacea_100 = 2131165957;

    public static int app_modules_plant_resources_plants_tulbaghiaviolacea_20 = 2131165958;

    public static int app_modules_plant_resources_plants_tulbaghiaviolacea_50 = 2131165959;

    public static int app_modules_plant_resources_plants_tulbaghiaviolacea_80 = 2131165960;

    public static int app_modules_plant_resources_plants_tulbaghiaviolacea_thumbnail = 2131165961;

    public static int app_modules_plant_resources_plants_tulipagesneriana_00 = 2131165962;

    public static int app_modules_plant_resources_plants_tulipagesneriana_100 = 2131165963;

    public static int app_modules_plant_resources_plants_tulipagesneriana_20 = 2131165964;

    public static int app_modules_plant_resources_plants_tulipagesneriana_50 = 2131165965;

    public static int app_modules_plant_resources_plants_tulipagesneriana_80 = 2131165966;

    public static int app_modules_plant_resources_plants_tulipagesneriana_thumbnail = 2131165967;

    public static int app_modules_plant_resources_plants_vacciniumspp_00 = 2131165968;

    public static int app_modules_plant_resources_plants_vacciniumspp_100 = 2131165969;

    public static int app_modules_plant_resources_plants_vacciniumspp_20 = 2131165970;

    public static int app_modules_plant_resources_plants_vacciniumspp_50 = 2131165971;

    public static int app_modules_plant_resources_plants_vacciniumspp_80 = 2131165972;

    public static int app_modules_plant_resources_plants_vacciniumspp_thumbnail = 2131165973;

    public static int app_modules_plant_resources_plants_yuccaelephantipes_00 = 2131165974;

    public static int app_modules_plant_resources_plants_yuccaelephantipes_100 = 2131165975;

    public static int app_modules_plant_resources_plants_yuccaelephantipes_20 = 2131165976;

    public static int app_modules_plant_resources_plants_yuccaelephantipes_50 = 2131165977;

    public static int app_modules_plant_resources_plants_yuccaelephantipes_80 = 2131165978;

    public static int app_modules_plant_resources_plants_yuccaelephantipes_thumbnail = 2131165979;

    public static int app_modules_plant_resources_plants_zamioculcaszamiifolia_00 = 2131165980;

    public static int app_modules_plant_resources_plants_zamioculcaszamiifolia_100 = 2131165981;

    public static int app_modules_plant_resources_plants_zamioculcaszamiifolia_20 = 2131165982;

    public static int app_modules_plant_resources_plants_zamioculcaszamiifolia_50 = 2131165983;

    public static int app_modules_plant_resources_plants_zamioculcaszamiifolia_80 = 2131165984;

    public static int app_modules_plant_resources_plants_zamioculcaszamiifolia_thumbnail = 2131165985;

    public static int app_modules_plant_resources_plants_zanthoxylumpiperitum_00 = 2131165986;

    public static int app_modules_plant_resources_plants_zanthoxylumpiperitum_100 = 2131165987;

    public static int app_modules_plant_resources_plants_zanthoxylumpiperitum_20 = 2131165988;

    public static int app_modules_plant_resources_plants_zanthoxylumpiperitum_50 = 2131165989;

    public static int app_modules_plant_resources_plants_zanthoxylumpiperitum_80 = 2131165990;

    public static int app_modules_plant_resources_plants_zanthoxylumpiperitum_thumbnail = 2131165991;

    public static int app_modules_plant_resources_plants_zeamaysl_00 = 2131165992;

    public static int app_modules_plant_resources_plants_zeamaysl_100 = 2131165993;

    public static int app_modules_plant_resources_plants_zeamaysl_20 = 2131165994;

    public static int app_modules_plant_resources_plants_zeamaysl_50 = 2131165995;

    public static int app_modules_plant_resources_plants_zeamaysl_80 = 2131165996;

    public static int app_modules_plant_resources_plants_zeamaysl_thumbnail = 2131165997;

    public static int app_modules_plant_resources_wallpaper_shelfdefaultwall = 2131165998;

    public static int app_modules_plant_resources_wallpaper_shelfgrid = 2131165999;

    public static int app_modules_plant_resources_wallpaper_shelfsimplicitybrickwall = 2131166000;

    public static int app_modules_plant_resources_wallpaper_shelfsimplicityline = 2131166001;

    public static int app_modules_plant_resources_wallpaper_shelfwhitewall = 2131166002;

    public static int app_modules_plant_resources_wallpaper_thumbnaildefaultwall = 2131166003;

    public static int app_modules_plant_resources_wallpaper_thumbnailgrid = 2131166004;

    public static int app_modules_plant_resources_wallpaper_thumbnailsimplicitybrickwall = 2131166005;

    public static int app_modules_plant_resources_wallpaper_thumbnailsimplicityline = 2131166006;

    public static int app_modules_plant_resources_wallpaper_thumbnailwhitewall = 2131166007;

    public static int app_modules_plant_resources_wallpaper_wallpaperdefaultwall = 2131166008;

    public static int app_modules_plant_resources_wallpaper_wallpapergrid = 2131166009;

    public static int app_modules_plant_resources_wallpaper_wallpapersimplicitybrickwall = 2131166010;

    public static int app_modules_plant_resources_wallpaper_wallpapersimplicityline = 2131166011;

    public static int app_modules_plant_resources_wallpaper_wallpaperwhitewall = 2131166012;

    public static int btn_daka = 2131166119;

    public static int coffee = 2131166124;

    public static int drinking_btn_bg = 2131166149;

    public static int framework_resources_images_buttonarrowback = 2131166151;

    public static int framework_resources_images_buttonarrowdown = 2131166152;

    public static int framework_resources_images_buttontrianglearrowright = 2131166153;

    public static int framework_resources_images_iconlock = 2131166154;

    public static int framework_resources_images_iconselectwithnoedge = 2131166155;

    public static int framework_resources_images_iconselectwithwhiteedge = 2131166156;

    public static int framework_resources_images_iconshare = 2131166157;

    public static int framework_resources_images_iconsignal = 2131166158;

    public static int framework_resources_images_icontabbarrect = 2131166159;

    public static int framework_resources_images_icontabbarround = 2131166160;

    public static int framework_resources_images_iconunselectwithnoedge = 2131166161;

    public static int framework_resources_images_iconunselectwithwhiteedge = 2131166162;

    public static int framework_resources_images_logomoney = 2131166163;

    public static int framework_resources_images_thirdpart_alipaybluecircular = 2131166164;

    public static int framework_resources_images_thirdpart_applewhite = 2131166165;

    public static int framework_resources_images_thirdpart_gmail = 2131166166;

    public static int framework_resources_images_thirdpart_wechatgreencircular = 2131166167;

    public static int framework_resources_images_thirdpart_wechatwhite = 2131166168;

    public static int framework_resources_images_thirdpart_weibo = 2131166169;

    public static int framework_resources_images_thirdpart_xiaohongshu = 2131166170;

    public static int icon_background = 2131166199;

    public static int icon_plant_index = 2131166200;

    public static int icon_plant_undergoing_index = 2131166201;

    public static int icon_splash_bottom = 2131166202;

    public static int icon_undo = 2131166203;

    public static int launch_icon = 2131166458;

    public static int launch_screen = 2131166459;

    public static int launch_title = 2131166460;

    public static int milk = 2131166488;

    public static int milky_tea = 2131166489;

    public static int node_modules_reactnativecalendars_src_calendar_img_next = 2131166528;

    public static int node_modules_reactnativecalendars_src_calendar_img_previous = 2131166529;

    public static int node_modules_reactnativecalendars_src_img_down = 2131166530;

    public static int node_modules_reactnativecalendars_src_img_up = 2131166531;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131166532;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131166533;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131166534;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131166535;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131166536;

    public static int plain_water = 2131166552;

    public static int previous = 2131166553;

    public static int red_btn_bg = 2131166554;

    public static int resources_dakaimages_health_1 = 2131166556;

    public static int resources_dakaimages_health_10 = 2131166557;

    public static int resources_dakaimages_health_11 = 2131166558;

    public static int resources_dakaimages_health_12 = 2131166559;

    public static int resources_dakaimages_health_13 = 2131166560;

    public static int resources_dakaimages_health_14 = 2131166561;

    public static int resources_dakaimages_health_2 = 2131166562;

    public static int resources_dakaimages_health_3 = 2131166563;

    public static int resources_dakaimages_health_4 = 2131166564;

    public static int resources_dakaimages_health_5 = 2131166565;

    public static int resources_dakaimages_health_6 = 2131166566;

    public static int resources_dakaimages_health_7 = 2131166567;

    public static int resources_dakaimages_health_8 = 2131166568;

    public static int resources_dakaimages_health_9 = 2131166569;

    public static int resources_dakaimages_inspiring_1 = 2131166570;

    public static int resources_dakaimages_inspiring_10 = 2131166571;

    public static int resources_dakaimages_inspiring_11 = 2131166572;

    public static int resources_dakaimages_inspiring_12 = 2131166573;

    public static int resources_dakaimages_inspiring_13 = 2131166574;

    public static int resources_dakaimages_inspiring_2 = 2131166575;

    public static int resources_dakaimages_inspiring_3 = 2131166576;

    public static int resources_dakaimages_inspiring_4 = 2131166577;

    public static int resources_dakaimages_inspiring_5 = 2131166578;

    public static int resources_dakaimages_inspiring_6 = 2131166579;

    public static int resources_dakaimages_inspiring_7 = 2131166580;

    public static int resources_dakaimages_inspiring_8 = 2131166581;

    public static int resources_dakaimages_inspiring_9 = 2131166582;

    public static int resources_dakaimages_life_1 = 2131166583;

    public static int resources_dakaimages_life_10 = 2131166584;

    public static int resources_dakaimages_life_11 = 2131166585;

    public static int resources_dakaimages_life_12 = 2131166586;

    public static int resources_dakaimages_life_13 = 2131166587;

    public static int resources_dakaimages_life_14 = 2131166588;

    public static int resources_dakaimages_life_15 = 2131166589;

    public static int resources_dakaimages_life_16 = 2131166590;

    public static int resources_dakaimages_life_17 = 2131166591;

    public static int resources_dakaimages_life_18 = 2131166592;

    public static int resources_dakaimages_life_19 = 2131166593;

    public static int resources_dakaimages_life_2 = 2131166594;

    public static int resources_dakaimages_life_20 = 2131166595;

    public static int resources_dakaimages_life_3 = 2131166596;

    public static int resources_dakaimages_life_4 = 2131166597;

    public static int resources_dakaimages_life_5 = 2131166598;

    public static int resources_dakaimages_life_6 = 2131166599;

    public static int resources_dakaimages_life_7 = 2131166600;

    public static int resources_dakaimages_life_8 = 2131166601;

    public static int resources_dakaimages_life_9 = 2131166602;

    public static int resources_dakaimages_plant_1 = 2131166603;

    public static int resources_dakaimages_plant_10 = 2131166604;

    public static int resources_dakaimages_plant_11 = 2131166605;

    public static int resources_dakaimages_plant_12 = 2131166606;

    public static int resources_dakaimages_plant_13 = 2131166607;

    public static int resources_dakaimages_plant_14 = 2131166608;

    public static int resources_dakaimages_plant_15 = 2131166609;

    public static int resources_dakaimages_plant_2 = 2131166610;

    public static int resources_dakaimages_plant_3 = 2131166611;

    public static int resources_dakaimages_plant_4 = 2131166612;

    public static int resources_dakaimages_plant_5 = 2131166613;

    public static int resources_dakaimages_plant_6 = 2131166614;

    public static int resources_dakaimages_plant_7 = 2131166615;

    public static int resources_dakaimages_plant_8 = 2131166616;

    public static int resources_dakaimages_plant_9 = 2131166617;

    public static int resources_dakaimages_scenery_leisurevalley = 2131166618;

    public static int resources_dakaimages_scenery_ridingalongtheseaside = 2131166619;

    public static int resources_dakaimages_scenery_snownight = 2131166620;

    public static int resources_dakaimages_sport_1 = 2131166621;

    public static int resources_dakaimages_sport_10 = 2131166622;

    public static int resources_dakaimages_sport_2 = 2131166623;

    public static int resources_dakaimages_sport_3 = 2131166624;

    public static int resources_dakaimages_sport_4 = 2131166625;

    public static int resources_dakaimages_sport_5 = 2131166626;

    public static int resources_dakaimages_sport_6 = 2131166627;

    public static int resources_dakaimages_sport_7 = 2131166628;

    public static int resources_dakaimages_sport_8 = 2131166629;

    public static int resources_dakaimages_sport_9 = 2131166630;

    public static int resources_dakaimages_study_1 = 2131166631;

    public static int resources_dakaimages_study_10 = 2131166632;

    public static int resources_dakaimages_study_11 = 2131166633;

    public static int resources_dakaimages_study_12 = 2131166634;

    public static int resources_dakaimages_study_13 = 2131166635;

    public static int resources_dakaimages_study_14 = 2131166636;

    public static int resources_dakaimages_study_2 = 2131166637;

    public static int resources_dakaimages_study_3 = 2131166638;

    public static int resources_dakaimages_study_4 = 2131166639;

    public static int resources_dakaimages_study_5 = 2131166640;

    public static int resources_dakaimages_study_6 = 2131166641;

    public static int resources_dakaimages_study_7 = 2131166642;

    public static int resources_dakaimages_study_8 = 2131166643;

    public static int resources_dakaimages_study_9 = 2131166644;

    public static int resources_drinkings_almondmilk = 2131166645;

    public static int resources_drinkings_applejuice = 2131166646;

    public static int resources_drinkings_coconutjuice = 2131166647;

    public static int resources_drinkings_coffee = 2131166648;

    public static int resources_drinkings_cola = 2131166649;

    public static int resources_drinkings_honey = 2131166650;

    public static int resources_drinkings_juice = 2131166651;

    public static int resources_drinkings_lemonjuice = 2131166652;

    public static int resources_drinkings_milk = 2131166653;

    public static int resources_drinkings_milkytea = 2131166654;

    public static int resources_drinkings_orangejuice = 2131166655;

    public static int resources_drinkings_otherjuice = 2131166656;

    public static int resources_drinkings_peanutmilk = 2131166657;

    public static int resources_drinkings_plainwater = 2131166658;

    public static int resources_drinkings_porridge = 2131166659;

    public static int resources_drinkings_selfdefine_babybottle = 2131166660;

    public static int resources_drinkings_selfdefine_beveragecup = 2131166661;

    public static int resources_drinkings_selfdefine_bigglass = 2131166662;

    public static int resources_drinkings_selfdefine_bigjar = 2131166663;

    public static int resources_drinkings_selfdefine_blueglass = 2131166664;

    public static int resources_drinkings_selfdefine_cocktailbottle = 2131166665;

    public static int resources_drinkings_selfdefine_coffeebottle = 2131166666;

    public static int resources_drinkings_selfdefine_coverdjar = 2131166667;

    public static int resources_drinkings_selfdefine_cutebowl = 2131166668;

    public static int resources_drinkings_selfdefine_cutemilkbottle = 2131166669;

    public static int resources_drinkings_selfdefine_gingerteacup = 2131166670;

    public static int resources_drinkings_selfdefine_goblet = 2131166671;

    public static int resources_drinkings_selfdefine_grayglass = 2131166672;

    public static int resources_drinkings_selfdefine_greenglass = 2131166673;

    public static int resources_drinkings_selfdefine_honeybottle = 2131166674;

    public static int resources_drinkings_selfdefine_icecream = 2131166675;

    public static int resources_drinkings_selfdefine_icecreamcup = 2131166676;

    public static int resources_drinkings_selfdefine_icecreamsingleball = 2131166677;

    public static int resources_drinkings_selfdefine_icelolly = 2131166678;

    public static int resources_drinkings_selfdefine_littleglass = 2131166679;

    public static int resources_drinkings_selfdefine_littlesoftdrinkbottle = 2131166680;

    public static int resources_drinkings_selfdefine_littlewinebottle = 2131166681;

    public static int resources_drinkings_selfdefine_medicinebowl = 2131166682;

    public static int resources_drinkings_selfdefine_milkbottle = 2131166683;

    public static int resources_drinkings_selfdefine_milkyteabottle = 2131166684;

    public static int resources_drinkings_selfdefine_mug = 2131166685;

    public static int resources_drinkings_selfdefine_purpleglass = 2131166686;

    public static int resources_drinkings_selfdefine_redglass = 2131166687;

    public static int resources_drinkings_selfdefine_sakebottle = 2131166688;

    public static int resources_drinkings_selfdefine_smoothiecup = 2131166689;

    public static int resources_drinkings_selfdefine_softdrinkbottle = 2131166690;

    public static int resources_drinkings_selfdefine_soupbowl = 2131166691;

    public static int resources_drinkings_selfdefine_sportbottle = 2131166692;

    public static int resources_drinkings_selfdefine_strawberrybottle = 2131166693;

    public static int resources_drinkings_selfdefine_teacup = 2131166694;

    public static int resources_drinkings_selfdefine_teapot = 2131166695;

    public static int resources_drinkings_selfdefine_vitaminbottle = 2131166696;

    public static int resources_drinkings_selfdefine_yellowglass = 2131166697;

    public static int resources_drinkings_soda = 2131166698;

    public static int resources_drinkings_softdrink = 2131166699;

    public static int resources_drinkings_soup = 2131166700;

    public static int resources_drinkings_sourplumdrink = 2131166701;

    public static int resources_drinkings_soymilk = 2131166702;

    public static int resources_drinkings_sprite = 2131166703;

    public static int resources_drinkings_sugarwater = 2131166704;

    public static int resources_drinkings_tea = 2131166705;

    public static int resources_drinkings_tomatojuice = 2131166706;

    public static int resources_drinkings_walnutmilk = 2131166707;

    public static int resources_drinkings_yogurt = 2131166708;

    public static int resources_images5_character_fruit_orange = 2131166709;

    public static int resources_images5_character_fruit_pear = 2131166710;

    public static int resources_images5_character_fruit_strawberry = 2131166711;

    public static int resources_images5_character_item_bottle = 2131166712;

    public static int resources_images5_character_item_cup = 2131166713;

    public static int resources_images5_character_item_socks = 2131166714;

    public static int resources_images5_character_plant_1 = 2131166715;

    public static int resources_images5_character_plant_2 = 2131166716;

    public static int resources_images5_character_plant_3 = 2131166717;

    public static int resources_images5_character_plant_4 = 2131166718;

    public static int resources_images5_content_share_shareapp = 2131166719;

    public static int resources_images5_content_share_shareappen = 2131166720;

    public static int resources_images5_icon_base_fill_anglearrowdown = 2131166721;

    public static int resources_images5_icon_base_fill_anglearrowright = 2131166722;

    public static int resources_images5_icon_base_fill_backupremind = 2131166723;

    public static int resources_images5_icon_base_fill_deleteredcircularwhiteborder = 2131166724;

    public static int resources_images5_icon_base_fill_edityellowcircularwhiteborder = 2131166725;

    public static int resources_images5_icon_base_fill_indicatearrowleft = 2131166726;

    public static int resources_images5_icon_base_fill_indicatearrowright = 2131166727;

    public static int resources_images5_icon_base_fill_lock = 2131166728;

    public static int resources_images5_icon_base_fill_sortyellowcircularwhiteborder = 2131166729;

    public static int resources_images5_icon_base_fill_tickgraycircularwhiteborder = 2131166730;

    public static int resources_images5_icon_base_fill_tickgreencircularwhiteborder = 2131166731;

    public static int resources_images5_icon_base_fill_tickwhitecircle = 2131166732;

    public static int resources_images5_icon_base_fill_triangledowngray50 = 2131166733;

    public static int resources_images5_icon_base_fill_triangleleftgray50 = 2131166734;

    public static int resources_images5_icon_base_fill_triangleleftwhite = 2131166735;

    public static int resources_images5_icon_base_fill_trianglerightgray50 = 2131166736;

    public static int resources_images5_icon_base_fill_trianglerightwhite = 2131166737;

    public static int resources_images5_icon_base_framecolor2_cloud = 2131166738;

    public static int resources_images5_icon_base_framecolor_cloud = 2131166739;

    public static int resources_images5_icon_base_framecolor_config = 2131166740;

    public static int resources_images5_icon_base_framecolor_frameblue = 2131166741;

    public static int resources_images5_icon_base_framecolor_framegreen = 2131166742;

    public static int resources_images5_icon_base_framecolor_framepink = 2131166743;

    public static int resources_images5_icon_base_framecolor_healthy = 2131166744;

    public static int resources_images5_icon_base_framecolor_leaf = 2131166745;

    public static int resources_images5_icon_base_framecolor_more = 2131166746;

    public static int resources_images5_icon_base_framecolor_noads = 2131166747;

    public static int resources_images5_icon_base_framecolor_plant = 2131166748;

    public static int resources_images5_icon_base_framecolor_style = 2131166749;

    public static int resources_images5_icon_base_framecolor_tick = 2131166750;

    public static int resources_images5_icon_base_framecolor_watch = 2131166751;

    public static int resources_images5_icon_base_framecolor_widget = 2131166752;

    public static int resources_images5_icon_base_linealcolor_add = 2131166753;

    public static int resources_images5_icon_base_linealcolor_alertblue = 2131166754;

    public static int resources_images5_icon_base_linealcolor_calendar7days = 2131166755;

    public static int resources_images5_icon_base_linealcolor_calendarm8 = 2131166756;

    public static int resources_images5_icon_base_linealcolor_calendarm9 = 2131166757;

    public static int resources_images5_icon_base_linealcolor_certification = 2131166758;

    public static int resources_images5_icon_base_linealcolor_childrenprotect = 2131166759;

    public static int resources_images5_icon_base_linealcolor_clicksetting = 2131166760;

    public static int resources_images5_icon_base_linealcolor_cloud = 2131166761;

    public static int resources_images5_icon_base_linealcolor_colorandimage = 2131166762;

    public static int resources_images5_icon_base_linealcolor_config = 2131166763;

    public static int resources_images5_icon_base_linealcolor_dakamodedetail = 2131166764;

    public static int resources_images5_icon_base_linealcolor_dakamodedetailselected = 2131166765;

    public static int resources_images5_icon_base_linealcolor_dakamodelist = 2131166766;

    public static int resources_images5_icon_base_linealcolor_dakamodelistselected = 2131166767;

    public static int resources_images5_icon_base_linealcolor_dakamodesimple = 2131166768;

    public static int resources_images5_icon_base_linealcolor_dakamodesimpleselected = 2131166769;

    public static int resources_images5_icon_base_linealcolor_delete = 2131166770;

    public static int resources_images5_icon_base_linealcolor_deletered = 2131166771;

    public static int resources_images5_icon_base_linealcolor_dustbin = 2131166772;

    public static int resources_images5_icon_base_linealcolor_edit = 2131166773;

    public static int resources_images5_icon_base_linealcolor_editred = 2131166774;

    public static int resources_images5_icon_base_linealcolor_exchangehorizontal = 2131166775;

    public static int resources_images5_icon_base_linealcolor_exchangerecord = 2131166776;

    public static int resources_images5_icon_base_linealcolor_exchangevertical = 2131166777;

    public static int resources_images5_icon_base_linealcolor_framemore = 2131166778;

    public static int resources_images5_icon_base_linealcolor_framethreeline = 2131166779;

    public static int resources_images5_icon_base_linealcolor_gift = 2131166780;

    public static int resources_images5_icon_base_linealcolor_health = 2131166781;

    public static int resources_images5_icon_base_linealcolor_inputbackspace = 2131166782;

    public static int resources_images5_icon_base_linealcolor_love = 2131166783;

    public static int resources_images5_icon_base_linealcolor_messageblue = 2131166784;

    public static int resources_images5_icon_base_linealcolor_messagenotered = 2131166785;

    public static int resources_images5_icon_base_linealcolor_noads = 2131166786;

    public static int resources_images5_icon_base_linealcolor_person = 2131166787;

    public static int resources_images5_icon_base_linealcolor_personalinfocollection = 2131166788;

    public static int resources_images5_icon_base_linealcolor_policy = 2131166789;

    public static int resources_images5_icon_base_linealcolor_record = 2131166790;

    public static int resources_images5_icon_base_linealcolor_recordmoreinfo = 2131166791;

    public static int resources_images5_icon_base_linealcolor_ringred = 2131166792;

    public static int resources_images5_icon_base_linealcolor_service = 2131166793;

    public static int resources_images5_icon_base_linealcolor_share = 2131166794;

    public static int resources_images5_icon_base_linealcolor_sort = 2131166795;

    public static int resources_images5_icon_base_linealcolor_sortred = 2131166796;

    public static int resources_images5_icon_base_linealcolor_sun = 2131166797;

    public static int resources_images5_icon_base_linealcolor_sunwillrise = 2131166798;

    public static int resources_images5_icon_base_linealcolor_tagblue = 2131166799;

    public static int resources_images5_icon_base_linealcolor_textletter = 2131166800;

    public static int resources_images5_icon_base_linealcolor_textpercent = 2131166801;

    public static int resources_images5_icon_base_linealcolor_texttype = 2131166802;

    public static int resources_images5_icon_base_linealcolor_tickframegreen = 2131166803;

    public static int resources_images5_icon_base_linealcolor_time1 = 2131166804;

    public static int resources_images5_icon_base_linealcolor_time10 = 2131166805;

    public static int resources_images5_icon_base_linealcolor_time11 = 2131166806;

    public static int resources_images5_icon_base_linealcolor_time12 = 2131166807;

    public static int resources_images5_icon_base_linealcolor_time2 = 2131166808;

    public static int resources_images5_icon_base_linealcolor_time3 = 2131166809;

    public static int resources_images5_icon_base_linealcolor_time4 = 2131166810;

    public static int resources_images5_icon_base_linealcolor_time5 = 2131166811;

    public static int resources_images5_icon_base_linealcolor_time6 = 2131166812;

    public static int resources_images5_icon_base_linealcolor_time7 = 2131166813;

    public static int resources_images5_icon_base_linealcolor_time8 = 2131166814;

    public static int resources_images5_icon_base_linealcolor_time9 = 2131166815;

    public static int resources_images5_icon_base_linealcolor_timestart = 2131166816;

    public static int resources_images5_icon_base_linealcolor_timestop = 2131166817;

    public static int resources_images5_icon_base_linealcolor_version = 2131166818;

    public static int resources_images5_icon_base_linealcolor_watch = 2131166819;

    public static int resources_images5_icon_base_linealcolor_widget = 2131166820;

    public static int resources_images5_icon_base_thirdpart_alipaybluecharacter = 2131166821;

    public static int resources_images5_icon_base_thirdpart_apple = 2131166822;

    public static int resources_images5_icon_base_thirdpart_applewhite = 2131166823;

    public static int resources_images5_icon_base_thirdpart_gmail = 2131166824;

    public static int resources_images5_icon_base_thirdpart_google = 2131166825;

    public static int resources_images5_icon_base_thirdpart_qq = 2131166826;

    public static int resources_images5_icon_base_thirdpart_qqwhite = 2131166827;

    public static int resources_images5_icon_base_thirdpart_wechatgreencircular = 2131166828;

    public static int resources_images5_icon_base_thirdpart_wechatpay = 2131166829;

    public static int resources_images5_icon_base_thirdpart_wechatpaygreen = 2131166830;

    public static int resources_images5_icon_base_thirdpart_wechatwhite = 2131166831;

    public static int resources_images5_icon_base_thirdpart_weibo = 2131166832;

    public static int resources_images5_icon_base_thirdpart_xiaohongshu = 2131166833;

    public static int resources_images5_icon_category_deep_blue_drinkadd = 2131166834;

    public static int resources_images5_icon_category_deep_blue_drinkdaka = 2131166835;

    public static int resources_images5_icon_category_deep_blue_drinklist = 2131166836;

    public static int resources_images5_icon_category_deep_blue_drinkplant = 2131166837;

    public static int resources_images5_icon_category_deep_blue_drinkundo = 2131166838;

    public static int resources_images5_icon_category_deep_blue_rectwithedge = 2131166839;

    public static int resources_images5_icon_category_deep_cyan_drinkadd = 2131166840;

    public static int resources_images5_icon_category_deep_cyan_drinkdaka = 2131166841;

    public static int resources_images5_icon_category_deep_cyan_drinklist = 2131166842;

    public static int resources_images5_icon_category_deep_cyan_drinkplant = 2131166843;

    public static int resources_images5_icon_category_deep_cyan_drinkundo = 2131166844;

    public static int resources_images5_icon_category_deep_cyan_rectwithedge = 2131166845;

    public static int resources_images5_icon_category_deep_ebony_drinkadd = 2131166846;

    public static int resources_images5_icon_category_deep_ebony_drinkdaka = 2131166847;

    public static int resources_images5_icon_category_deep_ebony_drinklist = 2131166848;

    public static int resources_images5_icon_category_deep_ebony_drinkplant = 2131166849;

    public static int resources_images5_icon_category_deep_ebony_drinkundo = 2131166850;

    public static int resources_images5_icon_category_deep_ebony_rectwithedge = 2131166851;

    public static int resources_images5_icon_category_deep_gray_drinkadd = 2131166852;

    public static int resources_images5_icon_category_deep_gray_drinkdaka = 2131166853;

    public static int resources_images5_icon_category_deep_gray_drinklist = 2131166854;

    public static int resources_images5_icon_category_deep_gray_drinkplant = 2131166855;

    public static int resources_images5_icon_category_deep_gray_drinkundo = 2131166856;

    public static int resources_images5_icon_category_deep_gray_rectwithedge = 2131166857;

    public static int resources_images5_icon_category_deep_green_drinkadd = 2131166858;

    public static int resources_images5_icon_category_deep_green_drinkdaka = 2131166859;

    public static int resources_images5_icon_category_deep_green_drinklist = 2131166860;

    public static int resources_images5_icon_category_deep_green_drinkplant = 2131166861;

    public static int resources_images5_icon_category_deep_green_drinkundo = 2131166862;

    public static int resources_images5_icon_category_deep_green_rectwithedge = 2131166863;

    public static int resources_images5_icon_category_deep_orange_drinkadd = 2131166864;

    public static int resources_images5_icon_category_deep_orange_drinkdaka = 2131166865;

    public static int resources_images5_icon_category_deep_orange_drinklist = 2131166866;

    public static int resources_images5_icon_category_deep_orange_drinkplant = 2131166867;

    public static int resources_images5_icon_category_deep_orange_drinkundo = 2131166868;

    public static int resources_images5_icon_category_deep_orange_rectwithedge = 2131166869;

    public static int resources_images5_icon_category_deep_purple_drinkadd = 2131166870;

    public static int resources_images5_icon_category_deep_purple_drinkdaka = 2131166871;

    public static int resources_images5_icon_category_deep_purple_drinklist = 2131166872;

    public static int resources_images5_icon_category_deep_purple_drinkplant = 2131166873;

    public static int resources_images5_icon_category_deep_purple_drinkundo = 2131166874;

    public static int resources_images5_icon_category_deep_purple_rectwithedge = 2131166875;

    public static int resources_images5_icon_category_deep_red_drinkadd = 2131166876;

    public static int resources_images5_icon_category_deep_red_drinkdaka = 2131166877;

    public static int resources_images5_icon_category_deep_red_drinklist = 2131166878;

    public static int resources_images5_icon_category_deep_red_drinkplant = 2131166879;

    public static int resources_images5_icon_category_deep_red_drinkundo = 2131166880;

    public static int resources_images5_icon_category_deep_red_rectwithedge = 2131166881;

    public static int resources_images5_icon_category_light_blue_drinkadd = 2131166882;

    public static int resources_images5_icon_category_light_blue_drinkdaka = 2131166883;

    public static int resources_images5_icon_category_light_blue_drinklist = 2131166884;

    public static int resources_images5_icon_category_light_blue_drinkplant = 2131166885;

    public static int resources_images5_icon_category_light_blue_drinkundo = 2131166886;

    public static int resources_images5_icon_category_light_blue_rectwithedge = 2131166887;

    public static int resources_images5_icon_category_light_cyan_drinkadd = 2131166888;

    public static int resources_images5_icon_category_light_cyan_drinkdaka = 2131166889;

    public static int resources_images5_icon_category_light_cyan_drinklist = 2131166890;

    public static int resources_images5_icon_category_light_cyan_drinkplant = 2131166891;

    public static int resources_images5_icon_category_light_cyan_drinkundo = 2131166892;

    public static int resources_images5_icon_category_light_cyan_rectwithedge = 2131166893;

    public static int resources_images5_icon_category_light_ebony_drinkadd = 2131166894;

    public static int resources_images5_icon_category_light_ebony_drinkdaka = 2131166895;

    public static int resources_images5_icon_category_light_ebony_drinklist = 2131166896;

    public static int resources_images5_icon_category_light_ebony_drinkplant = 2131166897;

    public static int resources_images5_icon_category_light_ebony_drinkundo = 2131166898;

    public static int resources_images5_icon_category_light_ebony_rectwithedge = 2131166899;

    public static int resources_images5_icon_category_light_gray_drinkadd = 2131166900;

    public static int resources_images5_icon_category_light_gray_drinkdaka = 2131166901;

    public static int resources_images5_icon_category_light_gray_drinklist = 2131166902;

    public static int resources_images5_icon_category_light_gray_drinkplant = 2131166903;

    public static int resources_images5_icon_category_light_gray_drinkundo = 2131166904;

    public static int resources_images5_icon_category_light_gray_rectwithedge = 2131166905;

    public static int resources_images5_icon_category_light_green_drinkadd = 2131166906;

    public static int resources_images5_icon_category_light_green_drinkdaka = 2131166907;

    public static int resources_images5_icon_category_light_green_drinklist = 2131166908;

    public static int resources_images5_icon_category_light_green_drinkplant = 2131166909;

    public static int resources_images5_icon_category_light_green_drinkundo = 2131166910;

    public static int resources_images5_icon_category_light_green_rectwithedge = 2131166911;

    public static int resources_images5_icon_category_light_orange_drinkadd = 2131166912;

    public static int resources_images5_icon_category_light_orange_drinkdaka = 2131166913;

    public static int resources_images5_icon_category_light_orange_drinklist = 2131166914;

    public static int resources_images5_icon_category_light_orange_drinkplant = 2131166915;

    public static int resources_images5_icon_category_light_orange_drinkundo = 2131166916;

    public static int resources_images5_icon_category_light_orange_rectwithedge = 2131166917;

    public static int resources_images5_icon_category_light_purple_drinkadd = 2131166918;

    public static int resources_images5_icon_category_light_purple_drinkdaka = 2131166919;

    public static int resources_images5_icon_category_light_purple_drinklist = 2131166920;

    public static int resources_images5_icon_category_light_purple_drinkplant = 2131166921;

    public static int resources_images5_icon_category_light_purple_drinkundo = 2131166922;

    public static int resources_images5_icon_category_light_purple_rectwithedge = 2131166923;

    public static int resources_images5_icon_category_light_red_drinkadd = 2131166924;

    public static int resources_images5_icon_category_light_red_drinkdaka = 2131166925;

    public static int resources_images5_icon_category_light_red_drinklist = 2131166926;

    public static int resources_images5_icon_category_light_red_drinkplant = 2131166927;

    public static int resources_images5_icon_category_light_red_drinkundo = 2131166928;

    public static int resources_images5_icon_category_light_red_rectwithedge = 2131166929;

    public static int resources_images5_icon_common_addsinglegray = 2131166930;

    public static int resources_images5_icon_common_alphabg = 2131166931;

    public static int resources_images5_icon_common_androidtonesettinginfo = 2131166932;

    public static int resources_images5_icon_common_androidtonesettinginfoen = 2131166933;

    public static int resources_images5_icon_common_androidtonesettinginfozh_tw = 2131166934;

    public static int resources_images5_icon_common_buttonindicatearrowleft = 2131166935;

    public static int resources_images5_icon_common_buttonindicatearrowright = 2131166936;

    public static int resources_images5_icon_common_buttontrianglearrowdown = 2131166937;

    public static int resources_images5_icon_common_buttontrianglearrowright = 2131166938;

    public static int resources_images5_icon_common_charactersboy = 2131166939;

    public static int resources_images5_icon_common_charactersgirl = 2131166940;

    public static int resources_images5_icon_common_drinkdakaredtick = 2131166941;

    public static int resources_images5_icon_common_iconadd = 2131166942;

    public static int resources_images5_icon_common_iconaddsingle = 2131166943;

    public static int resources_images5_icon_common_iconbackspace = 2131166944;

    public static int resources_images5_icon_common_iconbackupfold = 2131166945;

    public static int resources_images5_icon_common_iconbackupremind = 2131166946;

    public static int resources_images5_icon_common_iconbarmeselected = 2131166947;

    public static int resources_images5_icon_common_iconbarmeunselected = 2131166948;

    public static int resources_images5_icon_common_iconbarsearchselected = 2131166949;

    public static int resources_images5_icon_common_iconbarsearchunselected = 2131166950;

    public static int resources_images5_icon_common_iconbarstatselected = 2131166951;

    public static int resources_images5_icon_common_iconbarstatunselected = 2131166952;

    public static int resources_images5_icon_common_iconbarwaterselected = 2131166953;

    public static int resources_images5_icon_common_iconbarwaterunselected = 2131166954;

    public static int resources_images5_icon_common_iconbell = 2131166955;

    public static int resources_images5_icon_common_iconcalendarlinedark = 2131166956;

    public static int resources_images5_icon_common_iconcalendarlinegray = 2131166957;

    public static int resources_images5_icon_common_iconcalendarm1 = 2131166958;

    public static int resources_images5_icon_common_iconcalendarm10 = 2131166959;

    public static int resources_images5_icon_common_iconcalendarm11 = 2131166960;

    public static int resources_images5_icon_common_iconcalendarm12 = 2131166961;

    public static int resources_images5_icon_common_iconcalendarm2 = 2131166962;

    public static int resources_images5_icon_common_iconcalendarm3 = 2131166963;

    public static int resources_images5_icon_common_iconcalendarm4 = 2131166964;

    public static int resources_images5_icon_common_iconcalendarm5 = 2131166965;

    public static int resources_images5_icon_common_iconcalendarm6 = 2131166966;

    public static int resources_images5_icon_common_iconcalendarm7 = 2131166967;

    public static int resources_images5_icon_common_iconcalendarm8 = 2131166968;

    public static int resources_images5_icon_common_iconcalendarm9 = 2131166969;

    public static int resources_images5_icon_common_iconcarditemsdark = 2131166970;

    public static int resources_images5_icon_common_iconcarditemsgray = 2131166971;

    public static int resources_images5_icon_common_iconcategorypreviewframe = 2131166972;

    public static int resources_images5_icon_common_iconchange = 2131166973;

    public static int resources_images5_icon_common_iconclicksetting = 2131166974;

    public static int resources_images5_icon_common_iconcloud = 2131166975;

    public static int resources_images5_icon_common_iconcolorimage = 2131166976;

    public static int resources_images5_icon_common_iconcommondrinkarc = 2131166977;

    public static int resources_images5_icon_common_iconconfig = 2131166978;

    public static int resources_images5_icon_common_iconconnectlink = 2131166979;

    public static int resources_images5_icon_common_icondakadetail = 2131166980;

    public static int resources_images5_icon_common_icondakadetailselected = 2131166981;

    public static int resources_images5_icon_common_icondakalist = 2131166982;

    public static int resources_images5_icon_common_icondakalistbanner = 2131166983;

    public static int resources_images5_icon_common_icondakalistselected = 2131166984;

    public static int resources_images5_icon_common_icondakasimple = 2131166985;

    public static int resources_images5_icon_common_icondakasimpleselected = 2131166986;

    public static int resources_images5_icon_common_icondakatipsetting = 2131166987;

    public static int resources_images5_icon_common_icondakatipstyle = 2131166988;

    public static int resources_images5_icon_common_icondeletecircle = 2131166989;

    public static int resources_images5_icon_common_icondeletecirclegray = 2131166990;

    public static int resources_images5_icon_common_icondeleterectdark = 2131166991;

    public static int resources_images5_icon_common_icondeletesingle = 2131166992;

    public static int resources_images5_icon_common_icondeletesinglered = 2131166993;

    public static int resources_images5_icon_common_icondrinkingselectpointer = 2131166994;

    public static int resources_images5_icon_common_icondrinkingselectslidetransparentbg = 2131166995;

    public static int resources_images5_icon_common_icondrinkinput = 2131166996;

    public static int resources_images5_icon_common_icondrinkinputhistory = 2131166997;

    public static int resources_images5_icon_common_icondrinkinputhistorygray = 2131166998;

    public static int resources_images5_icon_common_icondrinkinputnumber = 2131166999;

    public static int resources_images5_icon_common_icondrinkinputnumbergray = 2131167000;

    public static int resources_images5_icon_common_icondrinkinputscale = 2131167001;

    public static int resources_images5_icon_common_icondrinkinputscalegray = 2131167002;

    public static int resources_images5_icon_common_icondrinkmode = 2131167003;

    public static int resources_images5_icon_common_icondrinktipinputtypes = 2131167004;

    public static int resources_images5_icon_common_icondrinktiptimeselect = 2131167005;

    public static int resources_images5_icon_common_iconeditcircle = 2131167006;

    public static int resources_images5_icon_common_iconeditrectdark = 2131167007;

    public static int resources_images5_icon_common_iconeditrectred = 2131167008;

    public static int resources_images5_icon_common_icongift = 2131167009;

    public static int resources_images5_icon_common_icongiftwhite = 2131167010;

    public static int resources_images5_icon_common_icongriditemsdark = 2131167011;

    public static int resources_images5_icon_common_icongriditemsgray = 2131167012;

    public static int resources_images5_icon_common_iconhealth = 2131167013;

    public static int resources_images5_icon_common_iconinfodot = 2131167014;

    public static int resources_images5_icon_common_iconletter = 2131167015;

    public static int resources_images5_icon_common_iconlist = 2131167016;

    public static int resources_images5_icon_common_iconlistlinedark = 2131167017;

    public static int resources_images5_icon_common_iconlistlinegray = 2131167018;

    public static int resources_images5_icon_common_iconlock = 2131167019;

    public static int resources_images5_icon_common_iconlogo = 2131167020;

    public static int resources_images5_icon_common_iconlove = 2131167021;

    public static int resources_images5_icon_common_iconmenu = 2131167022;

    public static int resources_images5_icon_common_iconmessagecolor = 2131167023;

    public static int resources_images5_icon_common_iconmessageyellow = 2131167024;

    public static int resources_images5_icon_common_iconmoredrinks = 2131167025;

    public static int resources_images5_icon_common_iconmoresettings = 2131167026;

    public static int resources_images5_icon_common_iconnoads = 2131167027;

    public static int resources_images5_icon_common_iconok = 2131167028;

    public static int resources_images5_icon_common_iconpercent = 2131167029;

    public static int resources_images5_icon_common_iconpolicy = 2131167030;

    public static int resources_images5_icon_common_iconrecord = 2131167031;

    public static int resources_images5_icon_common_iconrectdelred = 2131167032;

    public static int resources_images5_icon_common_iconrectsort = 2131167033;

    public static int resources_images5_icon_common_iconrectsortred = 2131167034;

    public static int resources_images5_icon_common_iconremindblue = 2131167035;

    public static int resources_images5_icon_common_iconremindred = 2131167036;

    public static int resources_images5_icon_common_iconringred = 2131167037;

    public static int resources_images5_icon_common_iconroundboarderrectbluecloud = 2131167038;

    public static int resources_images5_icon_common_iconroundrectborder = 2131167039;

    public static int resources_images5_icon_common_iconroundrectbordertip = 2131167040;

    public static int resources_images5_icon_common_iconroundrectbordertrsp = 2131167041;

    public static int resources_images5_icon_common_iconroundrectconnecthealthy = 2131167042;

    public static int resources_images5_icon_common_iconroundrectframeblue = 2131167043;

    public static int resources_images5_icon_common_iconroundrectframegreen = 2131167044;

    public static int resources_images5_icon_common_iconroundrectframegreendrinklogo = 2131167045;

    public static int resources_images5_icon_common_iconroundrectframegreenknowledgecard = 2131167046;

    public static int resources_images5_icon_common_iconroundrectframepink = 2131167047;

    public static int resources_images5_icon_common_iconroundrectframepurple = 2131167048;

    public static int resources_images5_icon_common_iconroundrectframered = 2131167049;

    public static int resources_images5_icon_common_iconselectonlywhiteedge = 2131167050;

    public static int resources_images5_icon_common_iconselectwithnoedge = 2131167051;

    public static int resources_images5_icon_common_iconselectwithwhiteedge = 2131167052;

    public static int resources_images5_icon_common_iconservice = 2131167053;

    public static int resources_images5_icon_common_iconshare = 2131167054;

    public static int resources_images5_icon_common_iconsortcircle = 2131167055;

    public static int resources_images5_icon_common_iconstatlinedark = 2131167056;

    public static int resources_images5_icon_common_iconstatlinegray = 2131167057;

    public static int resources_images5_icon_common_iconsun = 2131167058;

    public static int resources_images5_icon_common_iconsyncrect = 2131167059;

    public static int resources_images5_icon_common_icontag = 2131167060;

    public static int resources_images5_icon_common_icontarget = 2131167061;

    public static int resources_images5_icon_common_icontime1 = 2131167062;

    public static int resources_images5_icon_common_icontime10 = 2131167063;

    public static int resources_images5_icon_common_icontime11 = 2131167064;

    public static int resources_images5_icon_common_icontime12 = 2131167065;

    public static int resources_images5_icon_common_icontime2 = 2131167066;

    public static int resources_images5_icon_common_icontime3 = 2131167067;

    public static int resources_images5_icon_common_icontime4 = 2131167068;

    public static int resources_images5_icon_common_icontime5 = 2131167069;

    public static int resources_images5_icon_common_icontime6 = 2131167070;

    public static int resources_images5_icon_common_icontime7 = 2131167071;

    public static int resources_images5_icon_common_icontime8 = 2131167072;

    public static int resources_images5_icon_common_icontime9 = 2131167073;

    public static int resources_images5_icon_common_icontimestart = 2131167074;

    public static int resources_images5_icon_common_icontimestop = 2131167075;

    public static int resources_images5_icon_common_icontriangleleftgray50 = 2131167076;

    public static int resources_images5_icon_common_icontriangleleftwhite = 2131167077;

    public static int resources_images5_icon_common_icontrianglepinkdown = 2131167078;

    public static int resources_images5_icon_common_icontrianglerightgray40 = 2131167079;

    public static int resources_images5_icon_common_icontrianglerightgray50 = 2131167080;

    public static int resources_images5_icon_common_icontrianglerightwhite = 2131167081;

    public static int resources_images5_icon_common_iconunit = 2131167082;

    public static int resources_images5_icon_common_iconunitchange = 2131167083;

    public static int resources_images5_icon_common_iconunselectwithnoedge = 2131167084;

    public static int resources_images5_icon_common_iconunselectwithwhiteedge = 2131167085;

    public static int resources_images5_icon_common_iconversion = 2131167086;

    public static int resources_images5_icon_common_iconvipadvancesettings = 2131167087;

    public static int resources_images5_icon_common_iconvipallplants = 2131167088;

    public static int resources_images5_icon_common_iconvipbackup = 2131167089;

    public static int resources_images5_icon_common_iconvipbottles = 2131167090;

    public static int resources_images5_icon_common_iconvipdrinkicons = 2131167091;

    public static int resources_images5_icon_common_iconvipleaves = 2131167092;

    public static int resources_images5_icon_common_iconvipmore = 2131167093;

    public static int resources_images5_icon_common_iconvipmoredakacount = 2131167094;

    public static int resources_images5_icon_common_iconvipmoretopicstyles = 2131167095;

    public static int resources_images5_icon_common_iconvipwatch = 2131167096;

    public static int resources_images5_icon_common_iconvipwidget = 2131167097;

    public static int resources_images5_icon_common_iconwatch = 2131167098;

    public static int resources_images5_icon_common_iconwaterdrop = 2131167099;

    public static int resources_images5_icon_common_iconwidget = 2131167100;

    public static int resources_images5_icon_common_lemon = 2131167101;

    public static int resources_images5_icon_common_pointertoleft = 2131167102;

    public static int resources_images5_icon_common_pointertoright = 2131167103;

    public static int resources_images5_icon_common_qrcode = 2131167104;

    public static int resources_images5_icon_common_thirdpart_iconhonorhealth = 2131167105;

    public static int resources_images5_icon_common_thirdpart_iconhwhealth = 2131167106;

    public static int resources_images5_icon_common_trianglerightgray40 = 2131167107;

    public static int resources_images5_logo_logotrsp300x300 = 2131167108;

    public static int resources_images5_logo_logotrsp800x800 = 2131167109;

    public static int resources_vessels_babybottle = 2131167110;

    public static int resources_vessels_babybottlethumbnail = 2131167111;

    public static int resources_vessels_babybottlewidgetfg = 2131167112;

    public static int resources_vessels_babybottlewidgetwaterarea = 2131167113;

    public static int resources_vessels_bearjuicebottle = 2131167114;

    public static int resources_vessels_bearjuicebottlethumbnail = 2131167115;

    public static int resources_vessels_bearjuicebottlewidgetfg = 2131167116;

    public static int resources_vessels_bearjuicebottlewidgetwaterarea = 2131167117;

    public static int resources_vessels_bearpawbabybottle = 2131167118;

    public static int resources_vessels_bearpawbabybottlethumbnail = 2131167119;

    public static int resources_vessels_bearpawbabybottlewidgetfg = 2131167120;

    public static int resources_vessels_bearpawbabybottlewidgetwaterarea = 2131167121;

    public static int resources_vessels_bebetterrabbitbottle = 2131167122;

    public static int resources_vessels_bebetterrabbitbottlethumbnail = 2131167123;

    public static int resources_vessels_bebetterrabbitbottlewidgetfg = 2131167124;

    public static int resources_vessels_bebetterrabbitbottlewidgetwaterarea = 2131167125;

    public static int resources_vessels_cherryglass = 2131167126;

    public static int resources_vessels_cherryglassthumbnail = 2131167127;

    public static int resources_vessels_cherryglasswidgetfg = 2131167128;

    public static int resources_vessels_cherryglasswidgetwaterarea = 2131167129;

    public static int resources_vessels_christmascoffeebottle = 2131167130;

    public static int resources_vessels_christmascoffeebottlethumbnail = 2131167131;

    public static int resources_vessels_christmascoffeebottlewidgetfg = 2131167132;

    public static int resources_vessels_christmascoffeebottlewidgetwaterarea = 2131167133;

    public static int resources_vessels_circlebabybottle = 2131167134;

    public static int resources_vessels_circlebabybottlethumbnail = 2131167135;

    public static int resources_vessels_circlebabybottlewidgetfg = 2131167136;

    public static int resources_vessels_circlebabybottlewidgetwaterarea = 2131167137;

    public static int resources_vessels_constellationbottleaquarius = 2131167138;

    public static int resources_vessels_constellationbottleaquariusthumbnail = 2131167139;

    public static int resources_vessels_constellationbottleaquariuswidgetfg = 2131167140;

    public static int resources_vessels_constellationbottleaquariuswidgetwaterarea = 2131167141;

    public static int resources_vessels_constellationbottlearies = 2131167142;

    public static int resources_vessels_constellationbottleariesthumbnail = 2131167143;

    public static int resources_vessels_constellationbottlearieswidgetfg = 2131167144;

    public static int resources_vessels_constellationbottlearieswidgetwaterarea = 2131167145;

    public static int resources_vessels_constellationbottlecancer = 2131167146;

    public static int resources_vessels_constellationbottlecancerthumbnail = 2131167147;

    public static int resources_vessels_constellationbottlecancerwidgetfg = 2131167148;

    public static int resources_vessels_constellationbottlecancerwidgetwaterarea = 2131167149;

    public static int resources_vessels_constellationbottlecapricorn = 2131167150;

    public static int resources_vessels_constellationbottlecapricornthumbnail = 2131167151;

    public static int resources_vessels_constellationbottlecapricornwidgetfg = 2131167152;

    public static int resources_vessels_constellationbottlecapricornwidgetwaterarea = 2131167153;

    public static int resources_vessels_constellationbottlegemini = 2131167154;

    public static int resources_vessels_constellationbottlegeminithumbnail = 2131167155;

    public static int resources_vessels_constellationbottlegeminiwidgetfg = 2131167156;

    public static int resources_vessels_constellationbottlegeminiwidgetwaterarea = 2131167157;

    public static int resources_vessels_constellationbottleleo = 2131167158;

    public static int resources_vessels_constellationbottleleothumbnail = 2131167159;

    public static int resources_vessels_constellationbottleleowidgetfg = 2131167160;

    public static int resources_vessels_constellationbottleleowidgetwaterarea = 2131167161;

    public static int resources_vessels_constellationbottlelibra = 2131167162;

    public static int resources_vessels_constellationbottlelibrathumbnail = 2131167163;

    public static int resources_vessels_constellationbottlelibrawidgetfg = 2131167164;

    public static int resources_vessels_constellationbottlelibrawidgetwaterarea = 2131167165;

    public static int resources_vessels_constellationbottlepisces = 2131167166;

    public static int resources_vessels_constellationbottlepiscesthumbnail = 2131167167;

    public static int resources_vessels_constellationbottlepisceswidgetfg = 2131167168;

    public static int resources_vessels_constellationbottlepisceswidgetwaterarea = 2131167169;

    public static int resources_vessels_constellationbottlesagittarius = 2131167170;

    public static int resources_vessels_constellationbottlesagittariusthumbnail = 2131167171;

    public static int resources_vessels_constellationbottlesagittariuswidgetfg = 2131167172;

    public static int resources_vessels_constellationbottlesagittariuswidgetwaterarea = 2131167173;

    public static int resources_vessels_constellationbottlescorpio = 2131167174;

    public static int resources_vessels_constellationbottlescorpiothumbnail = 2131167175;

    public static int resources_vessels_constellationbottlescorpiowidgetfg = 2131167176;

    public static int resources_vessels_constellationbottlescorpiowidgetwaterarea = 2131167177;

    public static int resources_vessels_constellationbottletaurus = 2131167178;

    public static int resources_vessels_constellationbottletaurusthumbnail = 2131167179;

    public static int resources_vessels_constellationbottletauruswidgetfg = 2131167180;

    public static int resources_vessels_constellationbottletauruswidgetwaterarea = 2131167181;

    public static int resources_vessels_constellationbottlevirgo = 2131167182;

    public static int resources_vessels_constellationbottlevirgothumbnail = 2131167183;

    public static int resources_vessels_constellationbottlevirgowidgetfg = 2131167184;

    public static int resources_vessels_constellationbottlevirgowidgetwaterarea = 2131167185;

    public static int resources_vessels_cowmilkbox = 2131167186;

    public static int resources_vessels_cowmilkboxthumbnail = 2131167187;

    public static int resources_vessels_cowmilkboxwidgetfg = 2131167188;

    public static int resources_vessels_cowmilkboxwidgetwaterarea = 2131167189;

    public static int resources_vessels_gingerbreadmancup = 2131167190;

    public static int resources_vessels_gingerbreadmancupthumbnail = 2131167191;

    public static int resources_vessels_gingerbreadmancupwidgetfg = 2131167192;

    public static int resources_vessels_gingerbreadmancupwidgetwaterarea = 2131167193;

    public static int resources_vessels_healthbottlewatermelon = 2131167194;

    public static int resources_vessels_healthbottlewatermelonthumbnail = 2131167195;

    public static int resources_vessels_healthbottlewatermelonwidgetfg = 2131167196;

    public static int resources_vessels_healthbottlewatermelonwidgetwaterarea = 2131167197;

    public static int resources_vessels_kiwiglass = 2131167198;

    public static int resources_vessels_kiwiglassthumbnail = 2131167199;

    public static int resources_vessels_kiwiglasswidgetfg = 2131167200;

    public static int resources_vessels_kiwiglasswidgetwaterarea = 2131167201;

    public static int resources_vessels_lemonbabybottle = 2131167202;

    public static int resources_vessels_lemonbabybottlethumbnail = 2131167203;

    public static int resources_vessels_lemonbabybottlewidgetfg = 2131167204;

    public static int resources_vessels_lemonbabybottlewidgetwaterarea = 2131167205;

    public static int resources_vessels_lemonglass = 2131167206;

    public static int resources_vessels_lemonglassthumbnail = 2131167207;

    public static int resources_vessels_lemonglasswidgetfg = 2131167208;

    public static int resources_vessels_lemonglasswidgetwaterarea = 2131167209;

    public static int resources_vessels_littlepenguinbottle = 2131167210;

    public static int resources_vessels_littlepenguinbottlethumbnail = 2131167211;

    public static int resources_vessels_littlepenguinbottlewidgetfg = 2131167212;

    public static int resources_vessels_littlepenguinbottlewidgetwaterarea = 2131167213;

    public static int resources_vessels_rectanglebabybottle = 2131167214;

    public static int resources_vessels_rectanglebabybottlethumbnail = 2131167215;

    public static int resources_vessels_rectanglebabybottlewidgetfg = 2131167216;

    public static int resources_vessels_rectanglebabybottlewidgetwaterarea = 2131167217;

    public static int resources_vessels_starmoonbabybottle = 2131167218;

    public static int resources_vessels_starmoonbabybottlethumbnail = 2131167219;

    public static int resources_vessels_starmoonbabybottlewidgetfg = 2131167220;

    public static int resources_vessels_starmoonbabybottlewidgetwaterarea = 2131167221;

    public static int resources_vessels_strawberryglass = 2131167222;

    public static int resources_vessels_strawberryglassthumbnail = 2131167223;

    public static int resources_vessels_strawberryglasswidgetfg = 2131167224;

    public static int resources_vessels_strawberryglasswidgetwaterarea = 2131167225;

    public static int resources_vessels_thanksgivingglass = 2131167226;

    public static int resources_vessels_thanksgivingglassthumbnail = 2131167227;

    public static int resources_vessels_thanksgivingglasswidgetfg = 2131167228;

    public static int resources_vessels_thanksgivingglasswidgetwaterarea = 2131167229;

    public static int resources_vessels_tomatoglass = 2131167230;

    public static int resources_vessels_tomatoglassthumbnail = 2131167231;

    public static int resources_vessels_tomatoglasswidgetfg = 2131167232;

    public static int resources_vessels_tomatoglasswidgetwaterarea = 2131167233;

    public static int resources_vessels_watermelonglass = 2131167234;

    public static int resources_vessels_watermelonglassthumbnail = 2131167235;

    public static int resources_vessels_watermelonglasswidgetfg = 2131167236;

    public static int resources_vessels_watermelonglasswidgetwaterarea = 2131167237;

    public static int resources_vessels_zodiacbottledog = 2131167238;

    public static int resources_vessels_zodiacbottledogthumbnail = 2131167239;

    public static int resources_vessels_zodiacbottledogwidgetfg = 2131167240;

    public static int resources_vessels_zodiacbottledogwidgetwaterarea = 2131167241;

    public static int resources_vessels_zodiacbottlehorse = 2131167242;

    public static int resources_vessels_zodiacbottlehorsethumbnail = 2131167243;

    public static int resources_vessels_zodiacbottlehorsewidgetfg = 2131167244;

    public static int resources_vessels_zodiacbottlehorsewidgetwaterarea = 2131167245;

    public static int resources_vessels_zodiacbottleloong = 2131167246;

    public static int resources_vessels_zodiacbottleloongthumbnail = 2131167247;

    public static int resources_vessels_zodiacbottleloongwidgetfg = 2131167248;

    public static int resources_vessels_zodiacbottleloongwidgetwaterarea = 2131167249;

    public static int resources_vessels_zodiacbottlemonkey = 2131167250;

    public static int resources_vessels_zodiacbottlemonkeythumbnail = 2131167251;

    public static int resources_vessels_zodiacbottlemonkeywidgetfg = 2131167252;

    public static int resources_vessels_zodiacbottlemonkeywidgetwaterarea = 2131167253;

    public static int resources_vessels_zodiacbottlemouse = 2131167254;

    public static int resources_vessels_zodiacbottlemousethumbnail = 2131167255;

    public static int resources_vessels_zodiacbottlemousewidgetfg = 2131167256;

    public static int resources_vessels_zodiacbottlemousewidgetwaterarea = 2131167257;

    public static int resources_vessels_zodiacbottleox = 2131167258;

    public static int resources_vessels_zodiacbottleoxthumbnail = 2131167259;

    public static int resources_vessels_zodiacbottleoxwidgetfg = 2131167260;

    public static int resources_vessels_zodiacbottleoxwidgetwaterarea = 2131167261;

    public static int resources_vessels_zodiacbottlepig = 2131167262;

    public static int resources_vessels_zodiacbottlepigthumbnail = 2131167263;

    public static int resources_vessels_zodiacbottlepigwidgetfg = 2131167264;

    public static int resources_vessels_zodiacbottlepigwidgetwaterarea = 2131167265;

    public static int resources_vessels_zodiacbottlerabbit = 2131167266;

    public static int resources_vessels_zodiacbottlerabbitthumbnail = 2131167267;

    public static int resources_vessels_zodiacbottlerabbitwidgetfg = 2131167268;

    public static int resources_vessels_zodiacbottlerabbitwidgetwaterarea = 2131167269;

    public static int resources_vessels_zodiacbottlerooster = 2131167270;

    public static int resources_vessels_zodiacbottleroosterthumbnail = 2131167271;

    public static int resources_vessels_zodiacbottleroosterwidgetfg = 2131167272;

    public static int resources_vessels_zodiacbottleroosterwidgetwaterarea = 2131167273;

    public static int resources_vessels_zodiacbottlesheep = 2131167274;

    public static int resources_vessels_zodiacbottlesheepthumbnail = 2131167275;

    public static int resources_vessels_zodiacbottlesheepwidgetfg = 2131167276;

    public static int resources_vessels_zodiacbottlesheepwidgetwaterarea = 2131167277;

    public static int resources_vessels_zodiacbottlesnake = 2131167278;

    public static int resources_vessels_zodiacbottlesnakethumbnail = 2131167279;

    public static int resources_vessels_zodiacbottlesnakewidgetfg = 2131167280;

    public static int resources_vessels_zodiacbottlesnakewidgetwaterarea = 2131167281;

    public static int resources_vessels_zodiacbottletiger = 2131167282;

    public static int resources_vessels_zodiacbottletigerthumbnail = 2131167283;

    public static int resources_vessels_zodiacbottletigerwidgetfg = 2131167284;

    public static int resources_vessels_zodiacbottletigerwidgetwaterarea = 2131167285;

    public static int resources_widget_blue_widgetbground = 2131167286;

    public static int resources_widget_blue_widgeticondaka48x48 = 2131167287;

    public static int resources_widget_blue_widgeticondrinkbg48x48 = 2131167288;

    public static int resources_widget_blue_widgeticondrinkbutton48x48 = 2131167289;

    public static int resources_widget_blue_widgeticonplant48x48 = 2131167290;

    public static int resources_widget_blue_widgeticonplantundergoing48x48 = 2131167291;

    public static int resources_widget_blue_widgeticonundo48x48 = 2131167292;

    public static int resources_widget_blue_widgetpreview = 2131167293;

    public static int resources_widget_dark_widgetbground = 2131167294;

    public static int resources_widget_dark_widgeticondaka48x48 = 2131167295;

    public static int resources_widget_dark_widgeticondrinkbg48x48 = 2131167296;

    public static int resources_widget_dark_widgeticondrinkbutton48x48 = 2131167297;

    public static int resources_widget_dark_widgeticonplant48x48 = 2131167298;

    public static int resources_widget_dark_widgeticonplantundergoing48x48 = 2131167299;

    public static int resources_widget_dark_widgeticonundo48x48 = 2131167300;

    public static int resources_widget_dark_widgetpreview = 2131167301;

    public static int resources_widget_darkalpha20_widgetbground = 2131167302;

    public static int resources_widget_darkalpha20_widgeticondaka48x48 = 2131167303;

    public static int resources_widget_darkalpha20_widgeticondrinkbg48x48 = 2131167304;

    public static int resources_widget_darkalpha20_widgeticondrinkbutton48x48 = 2131167305;

    public static int resources_widget_darkalpha20_widgeticonplant48x48 = 2131167306;

    public static int resources_widget_darkalpha20_widgeticonplantundergoing48x48 = 2131167307;

    public static int resources_widget_darkalpha20_widgeticonundo48x48 = 2131167308;

    public static int resources_widget_darkalpha20_widgetpreview = 2131167309;

    public static int resources_widget_darkalpha80_widgetbground = 2131167310;

    public static int resources_widget_darkalpha80_widgeticondaka48x48 = 2131167311;

    public static int resources_widget_darkalpha80_widgeticondrinkbg48x48 = 2131167312;

    public static int resources_widget_darkalpha80_widgeticondrinkbutton48x48 = 2131167313;

    public static int resources_widget_darkalpha80_widgeticonplant48x48 = 2131167314;

    public static int resources_widget_darkalpha80_widgeticonplantundergoing48x48 = 2131167315;

    public static int resources_widget_darkalpha80_widgeticonundo48x48 = 2131167316;

    public static int resources_widget_darkalpha80_widgetpreview = 2131167317;

    public static int resources_widget_green_widgetbground = 2131167318;

    public static int resources_widget_green_widgeticondaka48x48 = 2131167319;

    public static int resources_widget_green_widgeticondrinkbg48x48 = 2131167320;

    public static int resources_widget_green_widgeticondrinkbutton48x48 = 2131167321;

    public static int resources_widget_green_widgeticonplant48x48 = 2131167322;

    public static int resources_widget_green_widgeticonplantundergoing48x48 = 2131167323;

    public static int resources_widget_green_widgeticonundo48x48 = 2131167324;

    public static int resources_widget_green_widgetpreview = 2131167325;

    public static int resources_widget_grey_widgetbground = 2131167326;

    public static int resources_widget_grey_widgeticondaka48x48 = 2131167327;

    public static int resources_widget_grey_widgeticondrinkbg48x48 = 2131167328;

    public static int resources_widget_grey_widgeticondrinkbutton48x48 = 2131167329;

    public static int resources_widget_grey_widgeticonplant48x48 = 2131167330;

    public static int resources_widget_grey_widgeticonplantundergoing48x48 = 2131167331;

    public static int resources_widget_grey_widgeticonundo48x48 = 2131167332;

    public static int resources_widget_grey_widgetpreview = 2131167333;

    public static int resources_widget_orange_widgetbground = 2131167334;

    public static int resources_widget_orange_widgeticondaka48x48 = 2131167335;

    public static int resources_widget_orange_widgeticondrinkbg48x48 = 2131167336;

    public static int resources_widget_orange_widgeticondrinkbutton48x48 = 2131167337;

    public static int resources_widget_orange_widgeticonplant48x48 = 2131167338;

    public static int resources_widget_orange_widgeticonplantundergoing48x48 = 2131167339;

    public static int resources_widget_orange_widgeticonundo48x48 = 2131167340;

    public static int resources_widget_orange_widgetpreview = 2131167341;

    public static int resources_widget_pink_widgetbground = 2131167342;

    public static int resources_widget_pink_widgeticondaka48x48 = 2131167343;

    public static int resources_widget_pink_widgeticondrinkbg48x48 = 2131167344;

    public static int resources_widget_pink_widgeticondrinkbutton48x48 = 2131167345;

    public static int resources_widget_pink_widgeticonplant48x48 = 2131167346;

    public static int resources_widget_pink_widgeticonplantundergoing48x48 = 2131167347;

    public static int resources_widget_pink_widgeticonundo48x48 = 2131167348;

    public static int resources_widget_pink_widgetpreview = 2131167349;

    public static int resources_widget_purple_widgetbground = 2131167350;

    public static int resources_widget_purple_widgeticondaka48x48 = 2131167351;

    public static int resources_widget_purple_widgeticondrinkbg48x48 = 2131167352;

    public static int resources_widget_purple_widgeticondrinkbutton48x48 = 2131167353;

    public static int resources_widget_purple_widgeticonplant48x48 = 2131167354;

    public static int resources_widget_purple_widgeticonplantundergoing48x48 = 2131167355;

    public static int resources_widget_purple_widgeticonundo48x48 = 2131167356;

    public static int resources_widget_purple_widgetpreview = 2131167357;

    public static int resources_widget_white_widgetbground = 2131167358;

    public static int resources_widget_white_widgeticondaka48x48 = 2131167359;

    public static int resources_widget_white_widgeticondrinkbg48x48 = 2131167360;

    public static int resources_widget_white_widgeticondrinkbutton48x48 = 2131167361;

    public static int resources_widget_white_widgeticonplant48x48 = 2131167362;

    public static int resources_widget_white_widgeticonplantundergoing48x48 = 2131167363;

    public static int resources_widget_white_widgeticonundo48x48 = 2131167364;

    public static int resources_widget_white_widgetpreview = 2131167365;

    public static int resources_widget_whitealpha20_widgetbground = 2131167366;

    public static int resources_widget_whitealpha20_widgeticondaka48x48 = 2131167367;

    public static int resources_widget_whitealpha20_widgeticondrinkbg48x48 = 2131167368;

    public static int resources_widget_whitealpha20_widgeticondrinkbutton48x48 = 2131167369;

    public static int resources_widget_whitealpha20_widgeticonplant48x48 = 2131167370;

    public static int resources_widget_whitealpha20_widgeticonplantundergoing48x48 = 2131167371;

    public static int resources_widget_whitealpha20_widgeticonundo48x48 = 2131167372;

    public static int resources_widget_whitealpha20_widgetpreview = 2131167373;

    public static int resources_widget_whitealpha80_widgetbground = 2131167374;

    public static int resources_widget_whitealpha80_widgeticondaka48x48 = 2131167375;

    public static int resources_widget_whitealpha80_widgeticondrinkbg48x48 = 2131167376;

    public static int resources_widget_whitealpha80_widgeticondrinkbutton48x48 = 2131167377;

    public static int resources_widget_whitealpha80_widgeticonplant48x48 = 2131167378;

    public static int resources_widget_whitealpha80_widgeticonplantundergoing48x48 = 2131167379;

    public static int resources_widget_whitealpha80_widgeticonundo48x48 = 2131167380;

    public static int resources_widget_whitealpha80_widgetpreview = 2131167381;

    public static int strawberry_glass = 2131167384;

    public static int strawberry_glass_widget = 2131167385;

    public static int widget_badge = 2131167398;

    public static int widget_bg = 2131167399;

    public static int widget_button_corner = 2131167400;

    public static int widget_button_solid_circle = 2131167401;

    public static int widget_horizontal_progress_bar = 2131167402;

    public static int widget_icon_daka = 2131167403;

    public static int widget_icon_drink_bg = 2131167404;

    public static int widget_icon_drink_button = 2131167405;

    public static int widget_icon_plant = 2131167406;

    public static int widget_icon_plant_undergoing = 2131167407;

    public static int widget_icon_undo = 2131167408;

    public static int widget_preview = 2131167409;

    public static int widget_vertical_progress_bar = 2131167410;
  }

  public static final class id {
    private id() {}

    public static int app_preview = 2131230831;

    public static int backLaunch = 2131230847;

    public static int back_btn = 2131230848;

    public static int btn0 = 2131230864;

    public static int btn1 = 2131230865;

    public static int btn2 = 2131230866;

    public static int btn3 = 2131230867;

    public static int btn_accept = 2131230868;

    public static int btn_cancel = 2131230870;

    public static int btn_confirm = 2131230871;

    public static int daka = 2131230924;

    public static int daka_badge = 2131230925;

    public static int daka_icon = 2131230926;

    public static int daka_text = 2131230927;

    public static int drinking_0 = 2131230958;

    public static int drinking_0_amount = 2131230959;

    public static int drinking_0_background = 2131230960;

    public static int drinking_0_button = 2131230961;

    public static int drinking_0_content = 2131230962;

    public static int drinking_0_icon = 2131230963;

    public static int drinking_1 = 2131230964;

    public static int drinking_1_amount = 2131230965;

    public static int drinking_1_background = 2131230966;

    public static int drinking_1_button = 2131230967;

    public static int drinking_1_content = 2131230968;

    public static int drinking_1_icon = 2131230969;

    public static int drinking_2 = 2131230970;

    public static int drinking_2_amount = 2131230971;

    public static int drinking_2_background = 2131230972;

    public static int drinking_2_button = 2131230973;

    public static int drinking_2_content = 2131230974;

    public static int drinking_2_icon = 2131230975;

    public static int drinking_3 = 2131230976;

    public static int drinking_3_amount = 2131230977;

    public static int drinking_3_background = 2131230978;

    public static int drinking_3_button = 2131230979;

    public static int drinking_3_content = 2131230980;

    public static int drinking_3_icon = 2131230981;

    public static int energy = 2131230994;

    public static int fl_ad_buttons = 2131231015;

    public static int image = 2131231050;

    public static int iv_app_icon = 2131231062;

    public static int launch_bottom_safe_area = 2131231767;

    public static int launch_window = 2131231768;

    public static int main = 2131231783;

    public static int mainGlass = 2131231784;

    public static int message = 2131231811;

    public static int moisture = 2131231815;

    public static int more = 2131231823;

    public static int more_background = 2131231824;

    public static int more_text = 2131231825;

    public static int name = 2131231853;

    public static int plant = 2131231916;

    public static int plant_badge = 2131231917;

    public static int plant_icon = 2131231918;

    public static int plant_progress = 2131231919;

    public static int plant_progress_inner = 2131231920;

    public static int plant_progress_mask = 2131231921;

    public static int plant_text = 2131231922;

    public static int remainder = 2131231937;

    public static int remainder_left_label = 2131231938;

    public static int remainder_right_label = 2131231939;

    public static int separator = 2131231989;

    public static int setting = 2131231991;

    public static int setting_background = 2131231992;

    public static int setting_badge = 2131231993;

    public static int setting_text = 2131231994;

    public static int splash_container_csj = 2131232012;

    public static int title = 2131232072;

    public static int total_amount = 2131232079;

    public static int total_amount_label = 2131232080;

    public static int tv_app_name = 2131232118;

    public static int tv_app_slogan = 2131232119;

    public static int undo = 2131232121;

    public static int undo_icon = 2131232122;

    public static int undo_text = 2131232123;

    public static int vessel = 2131232131;

    public static int vessel_badge = 2131232132;

    public static int vessel_badge_value = 2131232133;

    public static int vessel_progress = 2131232134;

    public static int webview = 2131232150;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131296330;
  }

  public static final class layout {
    private layout() {}

    public static int activity_web_view = 2131427356;

    public static int app_preview = 2131427358;

    public static int drink_water_widget = 2131427378;

    public static int drinking_btn = 2131427379;

    public static int launch_screen = 2131427578;

    public static int preview_alert = 2131427650;

    public static int sc_alert = 2131427654;

    public static int sc_alert2 = 2131427655;

    public static int splash_ad_bottom = 2131427659;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int icon = 2131558400;

    public static int icon_foreground = 2131558401;

    public static int icon_round = 2131558402;
  }

  public static final class raw {
    private raw() {}

    public static int framework_utils_echarts_echartstpl = 2131689474;

    public static int resources_sounds_afterglow = 2131689476;

    public static int resources_sounds_blueskies = 2131689477;

    public static int resources_sounds_default = 2131689478;

    public static int resources_sounds_pikachu = 2131689479;

    public static int resources_sounds_senseofachievement = 2131689480;

    public static int resources_sounds_supermario = 2131689481;

    public static int resources_sounds_vip_accordion = 2131689482;

    public static int resources_sounds_vip_babyhello = 2131689483;

    public static int resources_sounds_vip_blues = 2131689484;

    public static int resources_sounds_vip_bubble = 2131689485;

    public static int resources_sounds_vip_coin = 2131689486;

    public static int resources_sounds_vip_cuckoo = 2131689487;

    public static int resources_sounds_vip_ding = 2131689488;

    public static int resources_sounds_vip_forreading = 2131689489;

    public static int resources_sounds_vip_guitar = 2131689490;

    public static int resources_sounds_vip_happy = 2131689491;

    public static int resources_sounds_vip_harmonica = 2131689492;

    public static int resources_sounds_vip_harp = 2131689493;

    public static int resources_sounds_vip_hiphop = 2131689494;

    public static int resources_sounds_vip_leisure = 2131689495;

    public static int resources_sounds_vip_message = 2131689496;

    public static int resources_sounds_vip_notification = 2131689497;

    public static int resources_sounds_vip_pianokeyboard = 2131689498;

    public static int resources_sounds_vip_success = 2131689499;

    public static int resources_sounds_vip_sweet = 2131689500;

    public static int resources_sounds_vip_triumph = 2131689501;

    public static int resources_sounds_water_1 = 2131689502;

    public static int resources_sounds_water_2 = 2131689503;

    public static int resources_sounds_water_3 = 2131689504;

    public static int resources_sounds_water_4 = 2131689505;

    public static int resources_sounds_water_5 = 2131689506;

    public static int resources_sounds_water_6 = 2131689507;

    public static int resources_sounds_water_7 = 2131689508;

    public static int resources_sounds_water_8 = 2131689509;

    public static int resources_sounds_water_9 = 2131689510;

    public static int resources_sounds_waterdrop = 2131689511;

    public static int water_1 = 2131689512;

    public static int water_2 = 2131689513;

    public static int water_3 = 2131689514;

    public static int water_4 = 2131689515;

    public static int water_5 = 2131689516;

    public static int water_6 = 2131689517;

    public static int water_7 = 2131689518;

    public static int water_8 = 2131689519;

    public static int water_9 = 2131689520;
  }

  public static final class string {
    private string() {}

    public static int add_widget = 2131755035;

    public static int agreePopupCheckAgree = 2131755036;

    public static int agreePopupCheckContent = 2131755037;

    public static int agreePopupCheckNotAgree = 2131755038;

    public static int agreePopupCheckTitle = 2131755039;

    public static int agreePopupNotAgree = 2131755040;

    public static int androidAgreeMsg = 2131755042;

    public static int androidAgreeMsg1 = 2131755043;

    public static int androidAgreeMsg2 = 2131755044;

    public static int androidAgreeMsg3 = 2131755045;

    public static int androidAgreeMsg4 = 2131755046;

    public static int androidAgreeMsg5 = 2131755047;

    public static int androidAgreeMsg6 = 2131755048;

    public static int app_name = 2131755050;

    public static int calorie = 2131755074;

    public static int childrenPolicy = 2131755104;

    public static int childrenPolicy2 = 2131755105;

    public static int coffee = 2131755109;

    public static int daka = 2131755129;

    public static int enterFullFunction = 2131755133;

    public static int known = 2131755147;

    public static int launch_app_name = 2131755188;

    public static int milk = 2131755236;

    public static int milkTea = 2131755237;

    public static int moisture = 2131755238;

    public static int more = 2131755239;

    public static int plainWater = 2131755318;

    public static int plant = 2131755319;

    public static int previewModeDesc = 2131755320;

    public static int privacyFileName = 2131755321;

    public static int privacyPolicy = 2131755322;

    public static int privacyPolicy2 = 2131755323;

    public static int remain = 2131755328;

    public static int serviceContract = 2131755336;

    public static int serviceContract2 = 2131755337;

    public static int setting = 2131755338;

    public static int splash_slogan = 2131755342;

    public static int title = 2131755357;

    public static int undo = 2131755359;

    public static int vip_remove_ad = 2131755360;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131820558;

    public static int SCDialog = 2131820936;

    public static int SplashScreenTheme = 2131821125;

    public static int Widget = 2131821595;

    public static int Widget_ProgressBar = 2131822073;

    public static int Widget_ProgressBar_Horizontal = 2131822074;

    public static int Widget_ProgressBar_Vertical = 2131822075;
  }

  public static final class xml {
    private xml() {}

    public static int drink_water_widget_info = 2131951618;

    public static int filepaths = 2131951621;

    public static int gdt_file_path = 2131951622;

    public static int pangle_file_paths = 2131951629;
  }
}
