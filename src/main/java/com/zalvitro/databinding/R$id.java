/*
 * Holds 2033 named int constants in one final class that has no methods and no instance state, so
 * there is nothing to set up and no order of calls to respect. The values run from 2131296256 at
 * ALT to 2131298288 at zoom and rise by exactly one from each entry to the next in listing order,
 * so no two constants share a value. Names are listed by character code: the 33 names that begin
 * with a capital come first, and digit suffixes sort as text rather than as numbers. Every field
 * is a compile-time constant, so javac copies its number into each class that reads it.
 */
package com.zalvitro.databinding;

/**
 * Marked final, so no class can extend it, but because no constructor is declared Java still
 * supplies an implicit public no-argument one. An instance would carry nothing, since every member
 * is static. Read the constants through the class name, as in R$id.tv_title; that qualified form
 * is what lets the compiler treat each reference as a constant expression.
 */
public final class R$id {
  /**
   * ALT sets the base of the numbering at 2131296256, and every constant equals this base plus its
   * zero-based position in the list. TOP, for instance, is the 29th entry, position 28, so it
   * holds 2131296256 + 28 = 2131296284. Working backwards, tv_title's 2131298141 minus the base
   * gives 1885, which places it 1886th.
   */
  public static final int ALT = 2131296256;

  public static final int BLOCK = 2131296257;

  public static final int BOTH = 2131296258;

  /**
   * BOTTOM (2131296259) and the lowercase bottom (2131296404) are two separate constants because
   * Java identifiers are case-sensitive. The capitalised names sort to the top of the list, which
   * leaves this pair 145 values apart. Typing one where the other was meant still compiles and
   * quietly yields the other number, so the case of each letter decides which value a caller gets.
   */
  public static final int BOTTOM = 2131296259;

  public static final int BOTTOM_END = 2131296260;

  public static final int BOTTOM_START = 2131296261;

  /**
   * The four BaseQuickAdapter_ names (2131296262 to 2131296265) come after BLOCK, BOTH and all
   * three BOTTOM names because ordering compares character codes one position at a time. The
   * second letters of those names, 'L' and 'O', are capitals, and every capital sorts before the
   * lowercase 'a' (0x61).
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296262;

  public static final int BaseQuickAdapter_dragging_support = 2131296263;

  public static final int BaseQuickAdapter_swiping_support = 2131296264;

  public static final int BaseQuickAdapter_viewholder_support = 2131296265;

  public static final int CTRL = 2131296266;

  public static final int FUNCTION = 2131296267;

  public static final int FixedBehind = 2131296268;

  public static final int FixedFront = 2131296269;

  /**
   * LEFT (2131296270) and left (2131297066) are distinct constants, and so are RIGHT (2131296276)
   * and right (2131297386). Each capitalised form sits in the leading block of capital-initial
   * names, while its lowercase twin is placed among the other lowercase names. A search for one
   * spelling therefore will not land on the other.
   */
  public static final int LEFT = 2131296270;

  public static final int META = 2131296271;

  public static final int MatchLayout = 2131296272;

  /**
   * NONE is 2131296273 and none is 2131297290; NORMAL is 2131296274 and normal is 2131297291. Both
   * pairs differ by 1017 only because the two names are neighbours in each block. Other case pairs
   * are spaced differently, such as BOTTOM and bottom at 145 apart, so no fixed offset turns one
   * case into the other.
   */
  public static final int NONE = 2131296273;

  public static final int NORMAL = 2131296274;

  public static final int NO_DEBUG = 2131296275;

  public static final int RIGHT = 2131296276;

  /**
   * SELECT (2131296277), select (2131297552), selected (2131297554) and prefixed forms such as
   * rl_select and iv_select are all separate values. Their only relation is where each name falls
   * in the sort order.
   */
  public static final int SELECT = 2131296277;

  public static final int SHIFT = 2131296278;

  public static final int SHOW_ALL = 2131296279;

  public static final int SHOW_PATH = 2131296280;

  public static final int SHOW_PROGRESS = 2131296281;

  public static final int SYM = 2131296282;

  /**
   * Scale (2131296283) and scale (2131297529) are separate constants, and so are TRIANGLE
   * (2131296287) and triangle (2131297698). Translate, at 2131296288, closes the capital block and
   * has no all-lowercase counterpart in this class.
   */
  public static final int Scale = 2131296283;

  public static final int TOP = 2131296284;

  public static final int TOP_END = 2131296285;

  public static final int TOP_START = 2131296286;

  public static final int TRIANGLE = 2131296287;

  public static final int Translate = 2131296288;

  /**
   * aac is the first lowercase name, at position 33 with value 2131296289. Positions 0 to 32 hold
   * exactly the names that begin with a capital letter, so any value below 2131296289 belongs to
   * that block.
   */
  public static final int aac = 2131296289;

  public static final int aacEld = 2131296290;

  public static final int accelerate = 2131296291;

  public static final int accessibility_action_clickable_span = 2131296292;

  /**
   * The accessibility_custom_action_ family has 32 members, suffixes 0 to 31, but text ordering
   * lays them out as 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. Counting up from this
   * constant therefore goes wrong after one step: accessibility_custom_action_0 + 2 is 2131296295,
   * which is accessibility_custom_action_10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131296293;

  public static final int accessibility_custom_action_1 = 2131296294;

  public static final int accessibility_custom_action_10 = 2131296295;

  public static final int accessibility_custom_action_11 = 2131296296;

  public static final int accessibility_custom_action_12 = 2131296297;

  public static final int accessibility_custom_action_13 = 2131296298;

  public static final int accessibility_custom_action_14 = 2131296299;

  public static final int accessibility_custom_action_15 = 2131296300;

  public static final int accessibility_custom_action_16 = 2131296301;

  public static final int accessibility_custom_action_17 = 2131296302;

  public static final int accessibility_custom_action_18 = 2131296303;

  public static final int accessibility_custom_action_19 = 2131296304;

  /**
   * accessibility_custom_action_2 is 2131296305, twelve above _0, because the ten two-digit names
   * _10 to _19 sort between _1 and _2.
   */
  public static final int accessibility_custom_action_2 = 2131296305;

  public static final int accessibility_custom_action_20 = 2131296306;

  public static final int accessibility_custom_action_21 = 2131296307;

  public static final int accessibility_custom_action_22 = 2131296308;

  public static final int accessibility_custom_action_23 = 2131296309;

  public static final int accessibility_custom_action_24 = 2131296310;

  public static final int accessibility_custom_action_25 = 2131296311;

  public static final int accessibility_custom_action_26 = 2131296312;

  public static final int accessibility_custom_action_27 = 2131296313;

  public static final int accessibility_custom_action_28 = 2131296314;

  public static final int accessibility_custom_action_29 = 2131296315;

  /**
   * accessibility_custom_action_3 is 2131296316, and adding one to it gives _30 (2131296317), not
   * _4. _4 only appears at 2131296319, after _30 and _31.
   */
  public static final int accessibility_custom_action_3 = 2131296316;

  public static final int accessibility_custom_action_30 = 2131296317;

  public static final int accessibility_custom_action_31 = 2131296318;

  public static final int accessibility_custom_action_4 = 2131296319;

  public static final int accessibility_custom_action_5 = 2131296320;

  public static final int accessibility_custom_action_6 = 2131296321;

  public static final int accessibility_custom_action_7 = 2131296322;

  public static final int accessibility_custom_action_8 = 2131296323;

  /**
   * accessibility_custom_action_9, at 2131296324, holds the family's largest value, not _31. The
   * 32 members form one unbroken block from 2131296293 to 2131296324, so a range test over them
   * must use _0 and _9 as its bounds. A test that ends at _31's 2131296318 would leave out _4
   * through _9.
   */
  public static final int accessibility_custom_action_9 = 2131296324;

  public static final int account_login = 2131296325;

  public static final int act_rule_tv = 2131296326;

  /**
   * action0 sorts ahead of action_bar because the digit '0' (0x30) has a lower code than the
   * underscore (0x5F). The same comparison puts a name before every longer name it is a prefix of,
   * which is why action_bar precedes action_bar_activity_content and the other action_bar_
   * entries.
   */
  public static final int action0 = 2131296327;

  public static final int action_bar = 2131296328;

  public static final int action_bar_activity_content = 2131296329;

  public static final int action_bar_container = 2131296330;

  public static final int action_bar_root = 2131296331;

  public static final int action_bar_spinner = 2131296332;

  public static final int action_bar_subtitle = 2131296333;

  public static final int action_bar_title = 2131296334;

  public static final int action_container = 2131296335;

  public static final int action_context_bar = 2131296336;

  public static final int action_divider = 2131296337;

  public static final int action_image = 2131296338;

  public static final int action_menu_divider = 2131296339;

  public static final int action_menu_presenter = 2131296340;

  public static final int action_mode_bar = 2131296341;

  public static final int action_mode_bar_stub = 2131296342;

  public static final int action_mode_close_button = 2131296343;

  public static final int action_text = 2131296344;

  public static final int actions = 2131296345;

  public static final int activity_chooser_view_content = 2131296346;

  public static final int activity_red_point = 2131296347;

  public static final int add = 2131296348;

  public static final int address = 2131296349;

  public static final int adjust_height = 2131296350;

  public static final int adjust_width = 2131296351;

  public static final int after_sale = 2131296352;

  public static final int again_psw = 2131296353;

  /**
   * air_close to air_view (2131296354 to 2131296358) and iv_air_cold to iv_air_hot (2131296857 to
   * 2131296859) are parallel groups far apart. air_cold + 502 currently equals iv_air_cold, and
   * the same holds for the defrost and hot pairs. That gap of 502 comes only from how many names
   * sort between the two groups, so it is no rule code can lean on.
   */
  public static final int air_close = 2131296354;

  public static final int air_cold = 2131296355;

  public static final int air_defrost = 2131296356;

  public static final int air_hot = 2131296357;

  public static final int air_view = 2131296358;

  public static final int album_cover = 2131296359;

  public static final int album_media_count = 2131296360;

  public static final int album_name = 2131296361;

  public static final int alertTitle = 2131296362;

  public static final int aligned = 2131296363;

  public static final int all = 2131296364;

  public static final int always = 2131296365;

  /**
   * animateToEnd (2131296366) and animateToStart (2131296367) sit side by side because 'E' sorts
   * before 'S'. The same holds for jumpToEnd and jumpToStart and for transitionToEnd and
   * transitionToStart, so in each pair the End form is exactly one lower.
   */
  public static final int animateToEnd = 2131296366;

  public static final int animateToStart = 2131296367;

  public static final int answer_images = 2131296368;

  public static final int appbar = 2131296369;

  public static final int application_form_detail = 2131296370;

  public static final int asConfigured = 2131296371;

  public static final int async = 2131296372;

  public static final int auto = 2131296373;

  public static final int autoComplete = 2131296374;

  public static final int autoCompleteToEnd = 2131296375;

  public static final int autoCompleteToStart = 2131296376;

  public static final int autoFocus = 2131296377;

  public static final int back = 2131296378;

  /**
   * background (2131296379) comes before background1 to background6, which run unbroken from
   * 2131296380 to 2131296385. Within that run, background + n equals backgroundn for n from 1 to
   * 6. backgroundView follows at 2131296386, because 'V' has a higher code than any digit.
   */
  public static final int background = 2131296379;

  public static final int background1 = 2131296380;

  public static final int background2 = 2131296381;

  public static final int background3 = 2131296382;

  public static final int background4 = 2131296383;

  public static final int background5 = 2131296384;

  public static final int background6 = 2131296385;

  public static final int backgroundView = 2131296386;

  public static final int banner = 2131296387;

  public static final int banner_buy = 2131296388;

  public static final int banner_image = 2131296389;

  public static final int banner_text_image = 2131296390;

  public static final int banner_url = 2131296391;

  public static final int barrier = 2131296392;

  public static final int base_popup_content_root = 2131296393;

  public static final int base_refresh = 2131296394;

  public static final int baseline = 2131296395;

  public static final int beginOnFirstDraw = 2131296396;

  public static final int beginning = 2131296397;

  public static final int bg = 2131296398;

  public static final int bind_layot = 2131296399;

  public static final int birthday_pick = 2131296400;

  public static final int blocking = 2131296401;

  public static final int body = 2131296402;

  public static final int border = 2131296403;

  /**
   * bottom starts a run of six names that ends at bottom_toolbar (2131296409). bottomLayout and
   * bottomPanel come before bottom_bar_car because capital letters sort below the underscore,
   * which in turn sorts below lowercase letters.
   */
  public static final int bottom = 2131296404;

  public static final int bottomLayout = 2131296405;

  public static final int bottomPanel = 2131296406;

  public static final int bottom_bar_car = 2131296407;

  public static final int bottom_bar_enclosure = 2131296408;

  public static final int bottom_toolbar = 2131296409;

  public static final int bounce = 2131296410;

  /**
   * The 27 names that begin bt_ occupy 2131296411 to 2131296437, and the 16 that begin btn_ follow
   * directly at 2131296438 to 2131296453. After the shared "bt", the underscore sorts before 'n',
   * so the two prefixes never interleave. A bt_ name and a btn_ name with a similar ending hold
   * unrelated values.
   */
  public static final int bt_bind = 2131296411;

  public static final int bt_comment = 2131296412;

  public static final int bt_commit = 2131296413;

  public static final int bt_dynamic = 2131296414;

  public static final int bt_gift = 2131296415;

  public static final int bt_info = 2131296416;

  public static final int bt_invite = 2131296417;

  public static final int bt_like = 2131296418;

  public static final int bt_lock = 2131296419;

  public static final int bt_real_name = 2131296420;

  public static final int bt_register = 2131296421;

  /**
   * bt_report1 to bt_report9 use single digits, so here text order and numeric order agree:
   * bt_report1 + 8 = 2131296422 + 8 = 2131296430, which is bt_report9. Under this ordering, a name
   * bt_report10 would sort between bt_report1 and bt_report2.
   */
  public static final int bt_report1 = 2131296422;

  public static final int bt_report2 = 2131296423;

  public static final int bt_report3 = 2131296424;

  public static final int bt_report4 = 2131296425;

  public static final int bt_report5 = 2131296426;

  public static final int bt_report6 = 2131296427;

  public static final int bt_report7 = 2131296428;

  public static final int bt_report8 = 2131296429;

  public static final int bt_report9 = 2131296430;

  public static final int bt_resign = 2131296431;

  public static final int bt_share = 2131296432;

  public static final int bt_sign = 2131296433;

  public static final int bt_top = 2131296434;

  public static final int bt_unlock = 2131296435;

  public static final int bt_unlock_master = 2131296436;

  public static final int bt_unlock_spare = 2131296437;

  public static final int btn_back = 2131296438;

  /**
   * btn_cancel (2131296439), cancel_action (2131296467), cancel_button (2131296468), iv_cancel
   * (2131296880), tv_cancel and tv_cancle are all separate constants. The compiler cannot catch a
   * slip among such similar names, because every one of them is a valid int.
   */
  public static final int btn_cancel = 2131296439;

  public static final int btn_car_search = 2131296440;

  public static final int btn_config_cancel = 2131296441;

  public static final int btn_config_save = 2131296442;

  public static final int btn_confirm = 2131296443;

  public static final int btn_enclosure_config = 2131296444;

  public static final int btn_enclosure_search = 2131296445;

  public static final int btn_opened_closed = 2131296446;

  public static final int btn_path_finding = 2131296447;

  public static final int btn_radio_less = 2131296448;

  public static final int btn_radio_plus = 2131296449;

  public static final int btn_refresh = 2131296450;

  public static final int btn_refresh_position = 2131296451;

  public static final int btn_seek = 2131296452;

  public static final int btn_switch = 2131296453;

  public static final int buttonPanel = 2131296454;

  public static final int button_apply = 2131296455;

  public static final int button_back = 2131296456;

  public static final int button_preview = 2131296457;

  public static final int buy_car_color_id_tag = 2131296458;

  public static final int buy_car_color_image_url_tag = 2131296459;

  public static final int buy_car_color_name_tag = 2131296460;

  public static final int buy_car_way = 2131296461;

  public static final int buyer = 2131296462;

  public static final int buyer_info = 2131296463;

  public static final int cache_measures = 2131296464;

  public static final int camera1 = 2131296465;

  public static final int camera2 = 2131296466;

  public static final int cancel_action = 2131296467;

  /**
   * No two constants share a value, so any selection of them can serve as case labels in a single
   * switch without a duplicate-label compile error. They qualify as labels because each is a
   * static final int initialised with a literal. A switch on btn_cancel and cancel_button, for
   * example, tests 2131296439 and 2131296468 as separate cases.
   */
  public static final int cancel_button = 2131296468;

  public static final int capture_layout = 2131296469;

  public static final int car = 2131296470;

  public static final int car_num = 2131296471;

  public static final int car_red_point = 2131296472;

  public static final int car_status = 2131296473;

  public static final int car_type = 2131296474;

  public static final int car_vin = 2131296475;

  public static final int card_view = 2131296476;

  /**
   * center, centerCrop, centerInside, center_horizontal and center_vertical hold five consecutive
   * values, 2131296477 to 2131296481. The camel-case names come first because 'C' and 'I' sort
   * before the underscore.
   */
  public static final int center = 2131296477;

  public static final int centerCrop = 2131296478;

  public static final int centerInside = 2131296479;

  public static final int center_horizontal = 2131296480;

  public static final int center_vertical = 2131296481;

  public static final int chain = 2131296482;

  public static final int chains = 2131296483;

  public static final int check_view = 2131296484;

  public static final int checkbox = 2131296485;

  public static final int checked = 2131296486;

  public static final int checkpoint = 2131296487;

  /**
   * chip (2131296488) is followed by chip1, chip2 and chip3 at 2131296489 to 2131296491, so chip +
   * n gives chipn for n from 1 to 3. chip_group comes next, at 2131296492, because the underscore
   * sorts after every digit.
   */
  public static final int chip = 2131296488;

  public static final int chip1 = 2131296489;

  public static final int chip2 = 2131296490;

  public static final int chip3 = 2131296491;

  public static final int chip_group = 2131296492;

  public static final int choose_count = 2131296493;

  public static final int choose_minus = 2131296494;

  public static final int choose_plus = 2131296495;

  public static final int chose_specification = 2131296496;

  public static final int chronometer = 2131296497;

  public static final int circular = 2131296498;

  public static final int cl_car = 2131296499;

  public static final int cl_comment = 2131296500;

  public static final int cl_control = 2131296501;

  public static final int cl_edit_comment = 2131296502;

  public static final int cl_error_view = 2131296503;

  /**
   * cl_root (2131296504) and cl_root_view (2131296505) differ by one, so a slip between them still
   * yields a plausible-looking value. The same near-twin pattern recurs with ll_root, ll_root_view
   * and ll_rootview, and with rl_root_view and rl_rootview.
   */
  public static final int cl_root = 2131296504;

  public static final int cl_root_view = 2131296505;

  public static final int cl_save = 2131296506;

  public static final int cl_specification = 2131296507;

  public static final int cl_weather = 2131296508;

  public static final int clear_text = 2131296509;

  public static final int clip_horizontal = 2131296510;

  public static final int clip_vertical = 2131296511;

  public static final int cloud_left_01 = 2131296512;

  public static final int cloud_left_02 = 2131296513;

  public static final int cloud_right_01 = 2131296514;

  public static final int cloud_right_02 = 2131296515;

  public static final int cloudy = 2131296516;

  public static final int code_rules_tip1 = 2131296517;

  public static final int collapseActionView = 2131296518;

  public static final int collapsing = 2131296519;

  public static final int collapsingToolbar = 2131296520;

  public static final int column = 2131296521;

  public static final int column_reverse = 2131296522;

  /**
   * The 16 com_header names form one block from 2131296523 to 2131296538, since they share that
   * prefix and nothing else sorts between them. com_header itself is the lowest, because it is a
   * prefix of all the others.
   */
  public static final int com_header = 2131296523;

  public static final int com_header_bg = 2131296524;

  public static final int com_header_bg2 = 2131296525;

  public static final int com_header_custom_center = 2131296526;

  public static final int com_header_left = 2131296527;

  public static final int com_header_left_ic = 2131296528;

  public static final int com_header_left_txt = 2131296529;

  /**
   * com_header_right2 and its _ic and _txt forms (2131296531 to 2131296533) sit between
   * com_header_right (2131296530) and com_header_right_ic (2131296534). The digit '2' sorts before
   * the underscore, which puts the whole right2 group ahead of right_ic and right_txt.
   */
  public static final int com_header_right = 2131296530;

  public static final int com_header_right2 = 2131296531;

  public static final int com_header_right2_ic = 2131296532;

  public static final int com_header_right2_txt = 2131296533;

  public static final int com_header_right_ic = 2131296534;

  public static final int com_header_right_txt = 2131296535;

  public static final int com_header_shade = 2131296536;

  public static final int com_header_title = 2131296537;

  public static final int com_header_title_img = 2131296538;

  public static final int comment = 2131296539;

  public static final int comment_count = 2131296540;

  public static final int commonHeader = 2131296541;

  public static final int community_red_point = 2131296542;

  public static final int compatible = 2131296543;

  public static final int compress_progress = 2131296544;

  /**
   * confirm, confirm_btn and confirm_button hold three consecutive values, 2131296545 to
   * 2131296547. btn_confirm is 2131296443, more than a hundred lower, because sorting keys on the
   * first word. Names that use the same words in a different order end up far apart.
   */
  public static final int confirm = 2131296545;

  public static final int confirm_btn = 2131296546;

  public static final int confirm_button = 2131296547;

  public static final int constraintCollaps = 2131296548;

  public static final int constraintNoCollaps = 2131296549;

  public static final int constraintTitle = 2131296550;

  public static final int constraint_layout = 2131296551;

  public static final int container = 2131296552;

  public static final int content = 2131296553;

  public static final int contentLayout = 2131296554;

  public static final int contentPanel = 2131296555;

  public static final int content_tv = 2131296556;

  public static final int control = 2131296557;

  public static final int controlScrollViewPage = 2131296558;

  public static final int coordinator = 2131296559;

  public static final int cos = 2131296560;

  public static final int coupon = 2131296561;

  public static final int cs_gift = 2131296562;

  public static final int current_time = 2131296563;

  public static final int custom = 2131296564;

  public static final int customPanel = 2131296565;

  public static final int customView = 2131296566;

  public static final int custom_title_bar = 2131296567;

  public static final int customactivityoncrash_error_activity_image = 2131296568;

  public static final int customactivityoncrash_error_activity_more_info_button = 2131296569;

  public static final int customactivityoncrash_error_activity_restart_button = 2131296570;

  public static final int cut = 2131296571;

  /**
   * cv_type2_1 to cv_type2_3 and cv_type3_1 to cv_type3_4 form one run of seven consecutive
   * values, 2131296572 to 2131296578. Stepping past the end of the type2 group lands in the type3
   * group: cv_type2_3 + 1 is cv_type3_1.
   */
  public static final int cv_type2_1 = 2131296572;

  public static final int cv_type2_2 = 2131296573;

  public static final int cv_type2_3 = 2131296574;

  public static final int cv_type3_1 = 2131296575;

  public static final int cv_type3_2 = 2131296576;

  public static final int cv_type3_3 = 2131296577;

  public static final int cv_type3_4 = 2131296578;

  public static final int dark = 2131296579;

  public static final int dataBinding = 2131296580;

  public static final int date_picker_actions = 2131296581;

  /**
   * day_pick_view (2131296582), hour_pick_view (2131296775), min_pick_view (2131297237) and
   * wheel_pick_view (2131298269) share an ending but are ordered by their first word. They
   * therefore lie far apart, and no offset links them.
   */
  public static final int day_pick_view = 2131296582;

  public static final int daylight = 2131296583;

  public static final int decelerate = 2131296584;

  public static final int decelerateAndComplete = 2131296585;

  public static final int decor_content_parent = 2131296586;

  public static final int default_activity_button = 2131296587;

  public static final int delete = 2131296588;

  public static final int deltaRelative = 2131296589;

  public static final int dependency_ordering = 2131296590;

  public static final int design_bottom_sheet = 2131296591;

  public static final int design_menu_item_action_area = 2131296592;

  public static final int design_menu_item_action_area_stub = 2131296593;

  public static final int design_menu_item_text = 2131296594;

  public static final int design_navigation_view = 2131296595;

  public static final int detail = 2131296596;

  public static final int deviceDefault = 2131296597;

  public static final int dialog_button = 2131296598;

  public static final int dimensions = 2131296599;

  public static final int direct = 2131296600;

  public static final int disableHome = 2131296601;

  public static final int disablePostScroll = 2131296602;

  public static final int disableScroll = 2131296603;

  public static final int dng = 2131296604;

  public static final int dr_photo_dio_fake_status_id = 2131296605;

  public static final int dr_photo_dio_status_id = 2131296606;

  public static final int dr_photo_dio_viewpager_id = 2131296607;

  /**
   * The six drag names are ordered by letters, not by any pairing of directions. dragDown,
   * dragEnd, dragLeft, dragRight, dragStart and dragUp hold 2131296608 to 2131296613 in that
   * order, so dragUp and dragDown are five apart.
   */
  public static final int dragDown = 2131296608;

  public static final int dragEnd = 2131296609;

  public static final int dragLeft = 2131296610;

  public static final int dragRight = 2131296611;

  public static final int dragStart = 2131296612;

  public static final int dragUp = 2131296613;

  /**
   * draw3x3 (2131296614) and draw4x4 (2131296615) come before drawPhi (2131296616) because digits
   * have lower codes than any letter.
   */
  public static final int draw3x3 = 2131296614;

  public static final int draw4x4 = 2131296615;

  public static final int drawPhi = 2131296616;

  public static final int dropdown_menu = 2131296617;

  public static final int dy_card_view = 2131296618;

  public static final int dy_description = 2131296619;

  public static final int dy_img = 2131296620;

  public static final int dy_title = 2131296621;

  public static final int dynamic = 2131296622;

  public static final int dynamic_image = 2131296623;

  public static final int easeIn = 2131296624;

  public static final int easeInOut = 2131296625;

  public static final int easeOut = 2131296626;

  public static final int edit_comment = 2131296627;

  public static final int edit_query = 2131296628;

  public static final int edittext = 2131296629;

  /**
   * empty (2131296630), empty_view and empty_view_content are consecutive. rl_empty (2131297424),
   * iv_empty (2131296904) and vs_empty (2131298253) are unrelated values, because each prefix
   * sends its name to a different part of the list.
   */
  public static final int empty = 2131296630;

  public static final int empty_view = 2131296631;

  public static final int empty_view_content = 2131296632;

  public static final int enclosure_center = 2131296633;

  public static final int enclosure_progress = 2131296634;

  public static final int end = 2131296635;

  public static final int end_padder = 2131296636;

  public static final int enterAlways = 2131296637;

  public static final int enterAlwaysCollapsed = 2131296638;

  /**
   * The 34 names that begin et_ form one block from 2131296639 to 2131296672, in letter order.
   * Related pairs such as et_set_pwd and et_set_pwd_again end up adjacent only because one name is
   * a prefix of the other.
   */
  public static final int et_bank_account = 2131296639;

  public static final int et_bank_card_num = 2131296640;

  public static final int et_car_num = 2131296641;

  public static final int et_card = 2131296642;

  public static final int et_city = 2131296643;

  public static final int et_code = 2131296644;

  public static final int et_connect_name = 2131296645;

  public static final int et_content = 2131296646;

  public static final int et_describe = 2131296647;

  public static final int et_detail = 2131296648;

  public static final int et_group_code = 2131296649;

  public static final int et_group_name = 2131296650;

  public static final int et_group_phone_num = 2131296651;

  public static final int et_id_card = 2131296652;

  public static final int et_input = 2131296653;

  public static final int et_input_phone_num = 2131296654;

  public static final int et_login_input_account = 2131296655;

  public static final int et_login_input_pwd = 2131296656;

  public static final int et_main_title = 2131296657;

  public static final int et_name = 2131296658;

  public static final int et_old_psw = 2131296659;

  public static final int et_payee_name = 2131296660;

  public static final int et_payee_phone = 2131296661;

  public static final int et_person_phone_num = 2131296662;

  public static final int et_phone = 2131296663;

  public static final int et_phone_num = 2131296664;

  public static final int et_phone_update = 2131296665;

  public static final int et_real_name = 2131296666;

  public static final int et_set_pwd = 2131296667;

  public static final int et_set_pwd_again = 2131296668;

  public static final int et_shipment_company = 2131296669;

  public static final int et_shipment_no = 2131296670;

  public static final int et_subtitle = 2131296671;

  public static final int et_user_input = 2131296672;

  public static final int exitUntilCollapsed = 2131296673;

  public static final int expand_activities_button = 2131296674;

  public static final int expanded_menu = 2131296675;

  public static final int exposureCorrection = 2131296676;

  public static final int fab_lucky_money = 2131296677;

  public static final int fade = 2131296678;

  public static final int fill = 2131296679;

  public static final int fillCenter = 2131296680;

  public static final int fillEnd = 2131296681;

  public static final int fillStart = 2131296682;

  public static final int fill_horizontal = 2131296683;

  public static final int fill_vertical = 2131296684;

  public static final int filled = 2131296685;

  public static final int filterControl1 = 2131296686;

  public static final int filterControl2 = 2131296687;

  public static final int final_approval_info = 2131296688;

  public static final int fitCenter = 2131296689;

  public static final int fitEnd = 2131296690;

  public static final int fitStart = 2131296691;

  public static final int fitToContents = 2131296692;

  public static final int fitXY = 2131296693;

  public static final int fixed = 2131296694;

  public static final int fl_comment = 2131296695;

  public static final int fl_gift = 2131296696;

  public static final int fl_gift_data = 2131296697;

  public static final int fl_gift_empty = 2131296698;

  public static final int fl_head = 2131296699;

  public static final int fl_hobby = 2131296700;

  public static final int fl_image_choose = 2131296701;

  public static final int fl_loan_term = 2131296702;

  public static final int fl_more = 2131296703;

  public static final int fl_payment_ratio = 2131296704;

  public static final int fl_pk = 2131296705;

  /**
   * fl_time1 to fl_time3 (2131296706 to 2131296708), iv_time1 to iv_time3 (2131297020 to
   * 2131297022) and tv_time1 to tv_time3 (2131298130 to 2131298132) are each contiguous. Within
   * one family the last digit steps the value by one, but the distances between families follow
   * sort position only: 314 from fl to iv and 1110 from iv to tv.
   */
  public static final int fl_time1 = 2131296706;

  public static final int fl_time2 = 2131296707;

  public static final int fl_time3 = 2131296708;

  public static final int fl_title = 2131296709;

  public static final int fl_video = 2131296710;

  public static final int fl_winner = 2131296711;

  public static final int flex_end = 2131296712;

  public static final int flex_start = 2131296713;

  public static final int flip = 2131296714;

  public static final int float_keyboard = 2131296715;

  public static final int floating = 2131296716;

  public static final int flowCamera = 2131296717;

  public static final int flowlayout = 2131296718;

  public static final int flowlayout_first = 2131296719;

  public static final int flowlayout_time = 2131296720;

  public static final int fluorescent = 2131296721;

  public static final int focusCrop = 2131296722;

  public static final int focusMarkerContainer = 2131296723;

  public static final int focusMarkerFill = 2131296724;

  public static final int forever = 2131296725;

  public static final int fouce_view = 2131296726;

  public static final int friend_circle_imageview_tag = 2131296727;

  public static final int front = 2131296728;

  public static final int full_screen = 2131296729;

  public static final int gesture_lock_view = 2131296730;

  public static final int gesture_title = 2131296731;

  public static final int ghost_view = 2131296732;

  public static final int ghost_view_holder = 2131296733;

  public static final int gif = 2131296734;

  public static final int gift_info = 2131296735;

  public static final int gift_ins = 2131296736;

  public static final int glSurface = 2131296737;

  public static final int gl_surface_view = 2131296738;

  public static final int glide_custom_view_target_tag = 2131296739;

  public static final int gone = 2131296740;

  public static final int goods = 2131296741;

  public static final int goods_choice = 2131296742;

  public static final int goods_count = 2131296743;

  public static final int goods_name = 2131296744;

  public static final int goods_origin_price = 2131296745;

  /**
   * goods_origin_price (2131296745) and goods_original_price (2131296746) are adjacent but
   * separate constants. The first sorts lower because the underscore after "origin" has a smaller
   * code than the 'a' of "original".
   */
  public static final int goods_original_price = 2131296746;

  public static final int goods_picture = 2131296747;

  public static final int goods_points = 2131296748;

  public static final int goods_price = 2131296749;

  public static final int goods_specification1 = 2131296750;

  public static final int goods_specification2 = 2131296751;

  public static final int graph = 2131296752;

  public static final int graph_wrap = 2131296753;

  public static final int group_divider = 2131296754;

  public static final int grouping = 2131296755;

  public static final int groups = 2131296756;

  public static final int guide_line = 2131296757;

  public static final int gvDate = 2131296758;

  public static final int gvWeek = 2131296759;

  public static final int h263 = 2131296760;

  public static final int h264 = 2131296761;

  public static final int heAac = 2131296762;

  public static final int header_image = 2131296763;

  public static final int help = 2131296764;

  public static final int hide_show = 2131296765;

  public static final int hideable = 2131296766;

  public static final int hierarchy = 2131296767;

  public static final int hint = 2131296768;

  public static final int home = 2131296769;

  public static final int homeAsUp = 2131296770;

  public static final int honorRequest = 2131296771;

  public static final int horizontal = 2131296772;

  public static final int horn_close = 2131296773;

  public static final int horn_open = 2131296774;

  public static final int hour_pick_view = 2131296775;

  public static final int ic_progress = 2131296776;

  public static final int icon = 2131296777;

  public static final int icon_group = 2131296778;

  public static final int icon_only = 2131296779;

  public static final int id_card = 2131296780;

  public static final int id_circle_menu_item_center = 2131296781;

  public static final int id_circle_menu_item_image = 2131296782;

  public static final int id_circle_menu_item_text = 2131296783;

  public static final int identity = 2131296784;

  public static final int ifRoom = 2131296785;

  public static final int ignore = 2131296786;

  public static final int ignoreRequest = 2131296787;

  public static final int im_back = 2131296788;

  public static final int im_collapsed_more = 2131296789;

  public static final int im_expanded_more = 2131296790;

  public static final int im_front = 2131296791;

  public static final int im_hand = 2131296792;

  public static final int im_ic_car = 2131296793;

  public static final int im_select_back = 2131296794;

  public static final int im_select_front = 2131296795;

  public static final int im_select_hand = 2131296796;

  public static final int im_select_ic_car = 2131296797;

  /**
   * Nine names begin with "image", ordered image, imageButton, imageCoverLayout, imageView,
   * image_flash, image_photo, image_switch, image_view, imageview: capitals first, then the
   * underscore, then lowercase letters. imageView (2131296801), image_view (2131296805) and
   * imageview (2131296806) differ only in case or an underscore, yet each is its own value.
   */
  public static final int image = 2131296798;

  public static final int imageButton = 2131296799;

  public static final int imageCoverLayout = 2131296800;

  public static final int imageView = 2131296801;

  public static final int image_flash = 2131296802;

  public static final int image_photo = 2131296803;

  public static final int image_switch = 2131296804;

  public static final int image_view = 2131296805;

  public static final int imageview = 2131296806;

  public static final int img_progress_loading = 2131296807;

  public static final int img_tip_empty = 2131296808;

  public static final int immersion_fits_layout_overlap = 2131296809;

  public static final int immersion_navigation_bar_view = 2131296810;

  public static final int immersion_status_bar_view = 2131296811;

  public static final int incandescent = 2131296812;

  public static final int indicatorLayout = 2131296813;

  public static final int info = 2131296814;

  public static final int inv_btn = 2131296815;

  public static final int inv_detail = 2131296816;

  public static final int inv_gate = 2131296817;

  public static final int inv_gift = 2131296818;

  public static final int inv_info = 2131296819;

  public static final int inv_ins = 2131296820;

  public static final int inv_map_bg = 2131296821;

  public static final int inv_map_route = 2131296822;

  /**
   * inv_round_01_o sorts between inv_round_01 and inv_round_02, so inv_round_01 + 1 is
   * inv_round_01_o (2131296824), and inv_round_02 is 2131296825. From inv_round_02 the family runs
   * unbroken up to inv_round_07 at 2131296830.
   */
  public static final int inv_round_01 = 2131296823;

  public static final int inv_round_01_o = 2131296824;

  public static final int inv_round_02 = 2131296825;

  public static final int inv_round_03 = 2131296826;

  public static final int inv_round_04 = 2131296827;

  public static final int inv_round_05 = 2131296828;

  public static final int inv_round_06 = 2131296829;

  public static final int inv_round_07 = 2131296830;

  public static final int inv_top = 2131296831;

  public static final int inv_top_bg = 2131296832;

  public static final int invisible = 2131296833;

  public static final int invited_img = 2131296834;

  public static final int invited_name = 2131296835;

  public static final int isexpand = 2131296836;

  public static final int italic = 2131296837;

  /**
   * item is 2131296838, and item1 to item6 follow at 2131296839 to 2131296844, so item + n equals
   * itemn for n from 1 to 6. item_address_tv comes next, because the underscore sorts after every
   * digit.
   */
  public static final int item = 2131296838;

  public static final int item1 = 2131296839;

  public static final int item2 = 2131296840;

  public static final int item3 = 2131296841;

  public static final int item4 = 2131296842;

  public static final int item5 = 2131296843;

  public static final int item6 = 2131296844;

  public static final int item_address_tv = 2131296845;

  public static final int item_divider = 2131296846;

  public static final int item_order_logistics = 2131296847;

  public static final int item_reasonable_price_rating = 2131296848;

  public static final int item_service_attitude_rating = 2131296849;

  public static final int item_store_environment_rating = 2131296850;

  public static final int item_touch_helper_previous_elevation = 2131296851;

  public static final int item_warranty_speed_rating = 2131296852;

  /**
   * The 202 names that begin iv_ occupy one block from 2131296853 to 2131297054. A value outside
   * that range cannot be any iv_ constant, since the shared prefix keeps them together in the sort
   * order.
   */
  public static final int iv_activity = 2131296853;

  public static final int iv_address_next = 2131296854;

  public static final int iv_agree = 2131296855;

  public static final int iv_air = 2131296856;

  public static final int iv_air_cold = 2131296857;

  public static final int iv_air_defrost = 2131296858;

  public static final int iv_air_hot = 2131296859;

  public static final int iv_all_pay = 2131296860;

  public static final int iv_attestation = 2131296861;

  /**
   * iv_avator (2131296862) comes just before iv_avator_1 to iv_avator_3 (2131296863 to
   * 2131296865), because a name sorts before every longer name it is a prefix of.
   */
  public static final int iv_avator = 2131296862;

  public static final int iv_avator_1 = 2131296863;

  public static final int iv_avator_2 = 2131296864;

  public static final int iv_avator_3 = 2131296865;

  public static final int iv_back = 2131296866;

  public static final int iv_back1 = 2131296867;

  public static final int iv_backgound = 2131296868;

  public static final int iv_battery = 2131296869;

  public static final int iv_bg = 2131296870;

  public static final int iv_black_list = 2131296871;

  public static final int iv_blind_car_img = 2131296872;

  public static final int iv_blur_cover = 2131296873;

  /**
   * iv_box is 2131296874, and iv_box_1 to iv_box_3 follow at 2131296875 to 2131296877, so iv_box_1
   * - 1 is the bare iv_box, not another numbered entry.
   */
  public static final int iv_box = 2131296874;

  public static final int iv_box_1 = 2131296875;

  public static final int iv_box_2 = 2131296876;

  public static final int iv_box_3 = 2131296877;

  public static final int iv_buy_car = 2131296878;

  public static final int iv_cam = 2131296879;

  public static final int iv_cancel = 2131296880;

  public static final int iv_car = 2131296881;

  public static final int iv_car_img = 2131296882;

  public static final int iv_car_type = 2131296883;

  public static final int iv_center_location = 2131296884;

  public static final int iv_change_cover_icon = 2131296885;

  public static final int iv_charge = 2131296886;

  public static final int iv_check_icon = 2131296887;

  /**
   * iv_choose (2131296888) and iv_chose (2131296889) are neighbouring, separate constants. The
   * fourth letter after the prefix, 'o' against 's', puts iv_choose first.
   */
  public static final int iv_choose = 2131296888;

  public static final int iv_chose = 2131296889;

  public static final int iv_circle = 2131296890;

  public static final int iv_close = 2131296891;

  public static final int iv_collapsed_avator = 2131296892;

  public static final int iv_collapsed_back = 2131296893;

  public static final int iv_color = 2131296894;

  public static final int iv_community = 2131296895;

  public static final int iv_complete = 2131296896;

  public static final int iv_compress_error = 2131296897;

  public static final int iv_cover = 2131296898;

  public static final int iv_cover_work = 2131296899;

  public static final int iv_default = 2131296900;

  public static final int iv_delete = 2131296901;

  public static final int iv_edit = 2131296902;

  public static final int iv_effect = 2131296903;

  public static final int iv_empty = 2131296904;

  public static final int iv_enter = 2131296905;

  public static final int iv_exit = 2131296906;

  public static final int iv_expand = 2131296907;

  public static final int iv_expanded_back = 2131296908;

  public static final int iv_fail = 2131296909;

  public static final int iv_follow = 2131296910;

  /**
   * iv_follow (2131296910) is followed by iv_follow_top1 to iv_follow_top3 at 2131296911 to
   * 2131296913. Single-digit suffixes keep text and numeric order in step here.
   */
  public static final int iv_follow_top1 = 2131296911;

  public static final int iv_follow_top2 = 2131296912;

  public static final int iv_follow_top3 = 2131296913;

  public static final int iv_frame = 2131296914;

  public static final int iv_fullscreen = 2131296915;

  public static final int iv_gender = 2131296916;

  public static final int iv_gift = 2131296917;

  /**
   * iv_gift_100, iv_gift_30, iv_gift_365 and iv_gift_730 hold 2131296918 to 2131296921 in that
   * order, because '1' sorts before '3' and "30" before "365" as text. iv_gift_30 is therefore one
   * above iv_gift_100, and iteration in value order does not follow the numbers written in the
   * names.
   */
  public static final int iv_gift_100 = 2131296918;

  public static final int iv_gift_30 = 2131296919;

  public static final int iv_gift_365 = 2131296920;

  public static final int iv_gift_730 = 2131296921;

  public static final int iv_go = 2131296922;

  public static final int iv_go1 = 2131296923;

  public static final int iv_go2 = 2131296924;

  public static final int iv_going = 2131296925;

  public static final int iv_gold = 2131296926;

  public static final int iv_goods_cover = 2131296927;

  public static final int iv_group_man = 2131296928;

  public static final int iv_group_woman = 2131296929;

  public static final int iv_grow = 2131296930;

  public static final int iv_head_work = 2131296931;

  public static final int iv_horn = 2131296932;

  public static final int iv_hot = 2131296933;

  public static final int iv_icon = 2131296934;

  /**
   * iv_image (2131296935) and iv_img (2131296936) are adjacent but distinct, and both differ from
   * the bare image (2131296798) and the other image-prefixed names.
   */
  public static final int iv_image = 2131296935;

  public static final int iv_img = 2131296936;

  public static final int iv_inside = 2131296937;

  public static final int iv_keyboard = 2131296938;

  public static final int iv_left_select = 2131296939;

  public static final int iv_light = 2131296940;

  public static final int iv_like = 2131296941;

  public static final int iv_line = 2131296942;

  public static final int iv_line_bottom = 2131296943;

  public static final int iv_line_top = 2131296944;

  public static final int iv_loading = 2131296945;

  public static final int iv_loan_car = 2131296946;

  public static final int iv_loan_car_name = 2131296947;

  public static final int iv_locate = 2131296948;

  public static final int iv_location = 2131296949;

  public static final int iv_lock = 2131296950;

  public static final int iv_login_if_pwd_showing = 2131296951;

  public static final int iv_login_input_account = 2131296952;

  public static final int iv_login_input_pwd = 2131296953;

  /**
   * iv_login_line (2131296954) precedes iv_login_line1 to iv_login_line3 (2131296955 to
   * 2131296957), so the bare name sits where a "line0" would otherwise fall.
   */
  public static final int iv_login_line = 2131296954;

  public static final int iv_login_line1 = 2131296955;

  public static final int iv_login_line2 = 2131296956;

  public static final int iv_login_line3 = 2131296957;

  public static final int iv_logistics_next = 2131296958;

  public static final int iv_lucky_money = 2131296959;

  public static final int iv_man = 2131296960;

  public static final int iv_man_choose = 2131296961;

  public static final int iv_more = 2131296962;

  public static final int iv_more_topic = 2131296963;

  public static final int iv_more_yudo = 2131296964;

  public static final int iv_mute = 2131296965;

  public static final int iv_my_avatar_box = 2131296966;

  public static final int iv_my_car = 2131296967;

  public static final int iv_my_rank_number = 2131296968;

  public static final int iv_my_user_avatar = 2131296969;

  public static final int iv_my_user_sign = 2131296970;

  public static final int iv_navi = 2131296971;

  public static final int iv_next = 2131296972;

  public static final int iv_no_car = 2131296973;

  public static final int iv_node = 2131296974;

  public static final int iv_official = 2131296975;

  public static final int iv_order_bg = 2131296976;

  public static final int iv_outlook = 2131296977;

  /**
   * There is no iv_p2, so iv_p3 (2131296979) is only one above iv_p1 (2131296978). Subtracting the
   * two gives 1, not 2.
   */
  public static final int iv_p1 = 2131296978;

  public static final int iv_p3 = 2131296979;

  public static final int iv_pay_result = 2131296980;

  public static final int iv_payment_alipay_check = 2131296981;

  public static final int iv_payment_wechat_check = 2131296982;

  public static final int iv_per_st = 2131296983;

  public static final int iv_per_t = 2131296984;

  public static final int iv_person_man = 2131296985;

  public static final int iv_person_woman = 2131296986;

  public static final int iv_phone = 2131296987;

  public static final int iv_phone_update = 2131296988;

  public static final int iv_photo = 2131296989;

  public static final int iv_play = 2131296990;

  public static final int iv_point = 2131296991;

  public static final int iv_points = 2131296992;

  public static final int iv_popup_close = 2131296993;

  public static final int iv_popup_show = 2131296994;

  public static final int iv_previous = 2131296995;

  public static final int iv_publish = 2131296996;

  public static final int iv_quesition = 2131296997;

  public static final int iv_rank_list_entrance = 2131296998;

  public static final int iv_receipt = 2131296999;

  public static final int iv_register = 2131297000;

  public static final int iv_right = 2131297001;

  public static final int iv_right_select = 2131297002;

  public static final int iv_save = 2131297003;

  public static final int iv_scale = 2131297004;

  public static final int iv_search = 2131297005;

  public static final int iv_select = 2131297006;

  public static final int iv_select_image = 2131297007;

  public static final int iv_set_pwd = 2131297008;

  public static final int iv_set_pwd_again = 2131297009;

  public static final int iv_share = 2131297010;

  public static final int iv_sign = 2131297011;

  public static final int iv_skip = 2131297012;

  public static final int iv_spare = 2131297013;

  public static final int iv_split_pay = 2131297014;

  public static final int iv_status_step1 = 2131297015;

  public static final int iv_status_step2 = 2131297016;

  public static final int iv_system = 2131297017;

  public static final int iv_tab_icon = 2131297018;

  public static final int iv_time = 2131297019;

  public static final int iv_time1 = 2131297020;

  public static final int iv_time2 = 2131297021;

  public static final int iv_time3 = 2131297022;

  public static final int iv_title = 2131297023;

  public static final int iv_top = 2131297024;

  /**
   * iv_type1_img, iv_type2_img1 to iv_type2_img3 and iv_type3_img1 to iv_type3_img4 form one run
   * of eight values, 2131297025 to 2131297032. The end of one type group flows straight into the
   * next: iv_type2_img3 + 1 is iv_type3_img1.
   */
  public static final int iv_type1_img = 2131297025;

  public static final int iv_type2_img1 = 2131297026;

  public static final int iv_type2_img2 = 2131297027;

  public static final int iv_type2_img3 = 2131297028;

  public static final int iv_type3_img1 = 2131297029;

  public static final int iv_type3_img2 = 2131297030;

  public static final int iv_type3_img3 = 2131297031;

  public static final int iv_type3_img4 = 2131297032;

  public static final int iv_use_car = 2131297033;

  public static final int iv_use_role = 2131297034;

  public static final int iv_use_share = 2131297035;

  public static final int iv_user_avatar = 2131297036;

  public static final int iv_user_sign = 2131297037;

  public static final int iv_video_cover = 2131297038;

  public static final int iv_video_delete = 2131297039;

  public static final int iv_video_play = 2131297040;

  public static final int iv_vote_head = 2131297041;

  public static final int iv_vote_img = 2131297042;

  public static final int iv_watch_car = 2131297043;

  /**
   * iv_weather (2131297044), iv_weather1 to iv_weather4 (2131297045 to 2131297048) and
   * iv_weather_bg (2131297049) are consecutive. The bg entry closes the run because the underscore
   * sorts after every digit.
   */
  public static final int iv_weather = 2131297044;

  public static final int iv_weather1 = 2131297045;

  public static final int iv_weather2 = 2131297046;

  public static final int iv_weather3 = 2131297047;

  public static final int iv_weather4 = 2131297048;

  public static final int iv_weather_bg = 2131297049;

  public static final int iv_win_head = 2131297050;

  public static final int iv_woman = 2131297051;

  public static final int iv_woman_choose = 2131297052;

  public static final int iv_work_bg = 2131297053;

  public static final int iv_yudo_logo = 2131297054;

  public static final int jpeg = 2131297055;

  public static final int jumpToEnd = 2131297056;

  public static final int jumpToStart = 2131297057;

  public static final int label = 2131297058;

  public static final int labeled = 2131297059;

  public static final int largeLabel = 2131297060;

  public static final int layout = 2131297061;

  public static final int layout_bind2 = 2131297062;

  public static final int layout_button = 2131297063;

  public static final int layout_enclosure = 2131297064;

  public static final int layout_web_parent = 2131297065;

  public static final int left = 2131297066;

  public static final int light = 2131297067;

  public static final int light_close = 2131297068;

  public static final int light_danger = 2131297069;

  public static final int light_defrost = 2131297070;

  public static final int light_find = 2131297071;

  public static final int light_near = 2131297072;

  public static final int like = 2131297073;

  public static final int like_count = 2131297074;

  /**
   * With no line2 between them, line3 (2131297076) is line1 (2131297075) + 1.
   */
  public static final int line1 = 2131297075;

  public static final int line3 = 2131297076;

  public static final int line_end = 2131297077;

  public static final int line_start = 2131297078;

  public static final int linear = 2131297079;

  public static final int linearLayout_weather = 2131297080;

  public static final int listMode = 2131297081;

  public static final int list_item = 2131297082;

  public static final int ll = 2131297083;

  /**
   * ll_100, ll_30, ll_365 and ll_730 run 2131297084 to 2131297087 in text order, the same pattern
   * as the iv_gift_ and progress numbered names. These four open the 98-name ll_ block, which ends
   * at 2131297181.
   */
  public static final int ll_100 = 2131297084;

  public static final int ll_30 = 2131297085;

  public static final int ll_365 = 2131297086;

  public static final int ll_730 = 2131297087;

  public static final int ll_after_sale = 2131297088;

  public static final int ll_answer_image = 2131297089;

  public static final int ll_answer_question = 2131297090;

  public static final int ll_appointment_contact = 2131297091;

  public static final int ll_background = 2131297092;

  public static final int ll_bg = 2131297093;

  public static final int ll_blacklist = 2131297094;

  public static final int ll_blank_one = 2131297095;

  public static final int ll_blank_two = 2131297096;

  public static final int ll_button = 2131297097;

  public static final int ll_buy_car = 2131297098;

  public static final int ll_buyer_company = 2131297099;

  public static final int ll_buyer_personal = 2131297100;

  public static final int ll_center = 2131297101;

  public static final int ll_choice = 2131297102;

  public static final int ll_color_view = 2131297103;

  public static final int ll_comment = 2131297104;

  public static final int ll_confirm = 2131297105;

  public static final int ll_container = 2131297106;

  public static final int ll_content = 2131297107;

  public static final int ll_control_layout = 2131297108;

  public static final int ll_coupon = 2131297109;

  public static final int ll_delete = 2131297110;

  public static final int ll_dress_layout = 2131297111;

  public static final int ll_dynamic_image = 2131297112;

  public static final int ll_edit_dynamic = 2131297113;

  public static final int ll_edit_rich_text = 2131297114;

  public static final int ll_effect = 2131297115;

  public static final int ll_fail = 2131297116;

  public static final int ll_final_approval_info = 2131297117;

  public static final int ll_follow = 2131297118;

  public static final int ll_follower = 2131297119;

  public static final int ll_following = 2131297120;

  public static final int ll_gift = 2131297121;

  public static final int ll_go_current_store = 2131297122;

  public static final int ll_group_buy = 2131297123;

  public static final int ll_group_buy_click = 2131297124;

  public static final int ll_group_man = 2131297125;

  public static final int ll_group_woman = 2131297126;

  public static final int ll_grow = 2131297127;

  public static final int ll_image_add = 2131297128;

  public static final int ll_image_choose = 2131297129;

  public static final int ll_invite = 2131297130;

  public static final int ll_like = 2131297131;

  public static final int ll_line1 = 2131297132;

  public static final int ll_line2 = 2131297133;

  public static final int ll_line3 = 2131297134;

  public static final int ll_loading = 2131297135;

  public static final int ll_login = 2131297136;

  public static final int ll_login_car = 2131297137;

  public static final int ll_manager_button = 2131297138;

  public static final int ll_master_right = 2131297139;

  public static final int ll_moments = 2131297140;

  public static final int ll_msg = 2131297141;

  public static final int ll_no_working_store = 2131297142;

  public static final int ll_normal_content = 2131297143;

  public static final int ll_one_lock_car = 2131297144;

  public static final int ll_one_search_car = 2131297145;

  public static final int ll_one_up_car = 2131297146;

  public static final int ll_order_detail = 2131297147;

  public static final int ll_order_points = 2131297148;

  public static final int ll_order_price = 2131297149;

  public static final int ll_payee_info_left = 2131297150;

  public static final int ll_payee_info_right = 2131297151;

  public static final int ll_payment_alipay = 2131297152;

  public static final int ll_payment_wechat = 2131297153;

  public static final int ll_person_buy = 2131297154;

  public static final int ll_person_buy_click = 2131297155;

  public static final int ll_person_man = 2131297156;

  public static final int ll_person_woman = 2131297157;

  public static final int ll_profile = 2131297158;

  public static final int ll_progress = 2131297159;

  public static final int ll_progress_bar = 2131297160;

  public static final int ll_question_image = 2131297161;

  public static final int ll_refund_describe = 2131297162;

  public static final int ll_refund_number = 2131297163;

  public static final int ll_report = 2131297164;

  public static final int ll_report_content = 2131297165;

  public static final int ll_report_user = 2131297166;

  /**
   * ll_root (2131297167), ll_root_view (2131297168) and ll_rootview (2131297169) are three
   * consecutive values whose names differ only by a suffix or an underscore.
   */
  public static final int ll_root = 2131297167;

  public static final int ll_root_view = 2131297168;

  public static final int ll_rootview = 2131297169;

  public static final int ll_service_number = 2131297170;

  public static final int ll_share = 2131297171;

  public static final int ll_shipment_input = 2131297172;

  public static final int ll_sign = 2131297173;

  public static final int ll_sign_up = 2131297174;

  public static final int ll_split_pay = 2131297175;

  public static final int ll_success = 2131297176;

  public static final int ll_tap = 2131297177;

  public static final int ll_title = 2131297178;

  public static final int ll_try_buy = 2131297179;

  public static final int ll_video = 2131297180;

  public static final int ll_wechat = 2131297181;

  /**
   * The four load_more_ names (2131297182 to 2131297185) come before loading because the
   * underscore after "load" sorts below 'i'. After them come loading (2131297186), loadingLayout,
   * loading_progress and loading_text (2131297189). ll_loading, iv_loading and vs_loading sit
   * elsewhere.
   */
  public static final int load_more_load_complete_view = 2131297182;

  public static final int load_more_load_end_view = 2131297183;

  public static final int load_more_load_fail_view = 2131297184;

  public static final int load_more_loading_view = 2131297185;

  public static final int loading = 2131297186;

  public static final int loadingLayout = 2131297187;

  public static final int loading_progress = 2131297188;

  public static final int loading_text = 2131297189;

  public static final int location = 2131297190;

  public static final int logistics = 2131297191;

  public static final int lv_charge_point = 2131297192;

  /**
   * mVideo (2131297193) lands between lv_charge_point and main_vp because 'V' sorts below 'a'. It
   * is unrelated to video (2131298223), fl_video (2131296710) and ll_video (2131297180).
   */
  public static final int mVideo = 2131297193;

  public static final int main_vp = 2131297194;

  public static final int map = 2131297195;

  public static final int masked = 2131297196;

  public static final int md_buttonDefaultNegative = 2131297197;

  public static final int md_buttonDefaultNeutral = 2131297198;

  public static final int md_buttonDefaultPositive = 2131297199;

  /**
   * The md_color names are grouped by the letter after "color", in the order A, B,
   * ChooserCustomFrame, G, Indicator, R. md_colorA, md_colorB, md_colorG and md_colorR are
   * 2131297200, 2131297203, 2131297207 and 2131297211, so the gaps are 3, 4 and 4, and each Label
   * and Value entry sits one and two above its letter.
   */
  public static final int md_colorA = 2131297200;

  public static final int md_colorALabel = 2131297201;

  public static final int md_colorAValue = 2131297202;

  public static final int md_colorB = 2131297203;

  public static final int md_colorBLabel = 2131297204;

  public static final int md_colorBValue = 2131297205;

  public static final int md_colorChooserCustomFrame = 2131297206;

  public static final int md_colorG = 2131297207;

  public static final int md_colorGLabel = 2131297208;

  public static final int md_colorGValue = 2131297209;

  public static final int md_colorIndicator = 2131297210;

  public static final int md_colorR = 2131297211;

  public static final int md_colorRLabel = 2131297212;

  public static final int md_colorRValue = 2131297213;

  public static final int md_content = 2131297214;

  public static final int md_contentListViewFrame = 2131297215;

  public static final int md_contentRecyclerView = 2131297216;

  public static final int md_contentScrollView = 2131297217;

  public static final int md_control = 2131297218;

  public static final int md_customViewFrame = 2131297219;

  public static final int md_grid = 2131297220;

  public static final int md_hexInput = 2131297221;

  public static final int md_icon = 2131297222;

  public static final int md_label = 2131297223;

  public static final int md_minMax = 2131297224;

  public static final int md_promptCheckbox = 2131297225;

  public static final int md_root = 2131297226;

  public static final int md_title = 2131297227;

  public static final int md_titleFrame = 2131297228;

  public static final int media_actions = 2131297229;

  public static final int media_bar = 2131297230;

  public static final int media_thumbnail = 2131297231;

  public static final int message = 2131297232;

  public static final int messageText = 2131297233;

  public static final int message_list = 2131297234;

  public static final int messages = 2131297235;

  public static final int middle = 2131297236;

  public static final int min_pick_view = 2131297237;

  public static final int mini = 2131297238;

  public static final int minus = 2131297239;

  public static final int mixed = 2131297240;

  public static final int mojitoView = 2131297241;

  public static final int mono = 2131297242;

  public static final int month_grid = 2131297243;

  public static final int month_navigation_bar = 2131297244;

  public static final int month_navigation_fragment_toggle = 2131297245;

  public static final int month_navigation_next = 2131297246;

  public static final int month_navigation_previous = 2131297247;

  public static final int month_title = 2131297248;

  public static final int motion_base = 2131297249;

  public static final int msg = 2131297250;

  public static final int msp = 2131297251;

  /**
   * The 21 mtrl_ names form one block from 2131297252 to 2131297272, with the calendar names
   * before the card, motion and picker names in letter order.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131297252;

  public static final int mtrl_calendar_days_of_week = 2131297253;

  public static final int mtrl_calendar_frame = 2131297254;

  public static final int mtrl_calendar_main_pane = 2131297255;

  public static final int mtrl_calendar_months = 2131297256;

  public static final int mtrl_calendar_selection_frame = 2131297257;

  public static final int mtrl_calendar_text_input_frame = 2131297258;

  public static final int mtrl_calendar_year_selector_frame = 2131297259;

  public static final int mtrl_card_checked_layer_id = 2131297260;

  public static final int mtrl_child_content_container = 2131297261;

  public static final int mtrl_internal_children_alpha_tag = 2131297262;

  public static final int mtrl_motion_snapshot_view = 2131297263;

  public static final int mtrl_picker_fullscreen = 2131297264;

  public static final int mtrl_picker_header = 2131297265;

  public static final int mtrl_picker_header_selection_text = 2131297266;

  public static final int mtrl_picker_header_title_and_selection = 2131297267;

  public static final int mtrl_picker_header_toggle = 2131297268;

  public static final int mtrl_picker_text_input_date = 2131297269;

  public static final int mtrl_picker_text_input_range_end = 2131297270;

  public static final int mtrl_picker_text_input_range_start = 2131297271;

  public static final int mtrl_picker_title_text = 2131297272;

  public static final int multiply = 2131297273;

  public static final int my_no_dynamic = 2131297274;

  public static final int name = 2131297275;

  public static final int name_and_time = 2131297276;

  public static final int name_layout = 2131297277;

  public static final int navigation_header_container = 2131297278;

  public static final int negativeBtn = 2131297279;

  public static final int negativeLayout = 2131297280;

  public static final int nested_scrollview = 2131297281;

  public static final int never = 2131297282;

  public static final int new_psw = 2131297283;

  public static final int nick_name = 2131297284;

  public static final int noScroll = 2131297285;

  public static final int no_dynamic = 2131297286;

  public static final int no_login_layout = 2131297287;

  public static final int no_login_layout_view = 2131297288;

  public static final int no_network = 2131297289;

  public static final int none = 2131297290;

  public static final int normal = 2131297291;

  public static final int normal_dynamic = 2131297292;

  public static final int notification_background = 2131297293;

  public static final int notification_main_column = 2131297294;

  public static final int notification_main_column_container = 2131297295;

  public static final int nowrap = 2131297296;

  public static final int off = 2131297297;

  public static final int on = 2131297298;

  public static final int onAttachStateChangeListener = 2131297299;

  public static final int onDateChanged = 2131297300;

  public static final int open = 2131297301;

  public static final int order_bg = 2131297302;

  public static final int order_bg1 = 2131297303;

  public static final int order_logistics = 2131297304;

  public static final int order_pay = 2131297305;

  public static final int original = 2131297306;

  public static final int originalLayout = 2131297307;

  public static final int outline = 2131297308;

  public static final int oval = 2131297309;

  public static final int overlay = 2131297310;

  public static final int packed = 2131297311;

  public static final int pageNavigationView = 2131297312;

  public static final int page_progress = 2131297313;

  public static final int pager = 2131297314;

  public static final int parallax = 2131297315;

  public static final int parent = 2131297316;

  public static final int parentPanel = 2131297317;

  public static final int parentRelative = 2131297318;

  public static final int parent_matrix = 2131297319;

  public static final int password_toggle = 2131297320;

  public static final int path = 2131297321;

  public static final int pathRelative = 2131297322;

  public static final int peekHeight = 2131297323;

  public static final int percent = 2131297324;

  public static final int performance = 2131297325;

  public static final int permissionIcon = 2131297326;

  public static final int permissionText = 2131297327;

  public static final int permissionsLayout = 2131297328;

  public static final int phone = 2131297329;

  public static final int photoViewContainer = 2131297330;

  public static final int picture = 2131297331;

  public static final int pin = 2131297332;

  public static final int pkv = 2131297333;

  public static final int placeholderView = 2131297334;

  public static final int plate_num = 2131297335;

  public static final int plcv = 2131297336;

  public static final int plus = 2131297337;

  public static final int plvtv = 2131297338;

  public static final int plvtv_video = 2131297339;

  public static final int position = 2131297340;

  public static final int positiveBtn = 2131297341;

  public static final int positiveLayout = 2131297342;

  public static final int postLayout = 2131297343;

  public static final int previewView = 2131297344;

  public static final int price = 2131297345;

  public static final int profile = 2131297346;

  public static final int progress = 2131297347;

  /**
   * progress100, progress30, progress365 and progress730 hold 2131297348 to 2131297351, again in
   * text order rather than numeric order. Code that maps the numbers in these names to constants
   * has to list each pair explicitly instead of counting up from one base.
   */
  public static final int progress100 = 2131297348;

  public static final int progress30 = 2131297349;

  public static final int progress365 = 2131297350;

  public static final int progress730 = 2131297351;

  /**
   * progress (2131297347), the four numbered names, progressBar (2131297352), progress_circular,
   * progress_cover, progress_horizontal and progress_view (2131297356) form one run. progressBar
   * comes before the underscore forms because 'B' sorts below '_'.
   */
  public static final int progressBar = 2131297352;

  public static final int progress_circular = 2131297353;

  public static final int progress_cover = 2131297354;

  public static final int progress_horizontal = 2131297355;

  public static final int progress_view = 2131297356;

  public static final int province = 2131297357;

  public static final int publish_time = 2131297358;

  public static final int question_images = 2131297359;

  public static final int quick_entry = 2131297360;

  public static final int quick_entry_title = 2131297361;

  public static final int radio = 2131297362;

  public static final int radius = 2131297363;

  public static final int ratio = 2131297364;

  public static final int reasonable_price = 2131297365;

  public static final int rectangles = 2131297366;

  /**
   * recycler_view (2131297367) and recyclerview (2131297368) differ only by an underscore and are
   * adjacent, distinct values.
   */
  public static final int recycler_view = 2131297367;

  public static final int recyclerview = 2131297368;

  public static final int refresh_background = 2131297369;

  public static final int refresh_car = 2131297370;

  public static final int refresh_cloud = 2131297371;

  /**
   * refresh_layout (2131297372), swipeLayout (2131297628), swipeLayout_f (2131297629),
   * swipe_refresh_layout (2131297630) and base_refresh (2131296394) are five separate constants
   * spread across the list by their first word.
   */
  public static final int refresh_layout = 2131297372;

  public static final int register_phone = 2131297373;

  public static final int register_psw = 2131297374;

  public static final int relativeLayout = 2131297375;

  public static final int relativeLayout2 = 2131297376;

  public static final int repeatPlay = 2131297377;

  public static final int request = 2131297378;

  public static final int reset = 2131297379;

  public static final int response = 2131297380;

  public static final int ret_phone = 2131297381;

  public static final int ret_psw = 2131297382;

  public static final int reverse = 2131297383;

  public static final int reverseSawtooth = 2131297384;

  public static final int richEditor = 2131297385;

  public static final int right = 2131297386;

  public static final int right_icon = 2131297387;

  public static final int right_side = 2131297388;

  /**
   * The 113 names that begin rl_ form one block from 2131297389 to 2131297501, the largest prefix
   * block after tv_ and iv_.
   */
  public static final int rl_about_us = 2131297389;

  public static final int rl_act_empty = 2131297390;

  public static final int rl_activity = 2131297391;

  public static final int rl_add = 2131297392;

  public static final int rl_address_list = 2131297393;

  public static final int rl_agree = 2131297394;

  public static final int rl_all_pay = 2131297395;

  public static final int rl_author_info = 2131297396;

  public static final int rl_avator = 2131297397;

  public static final int rl_base = 2131297398;

  public static final int rl_begin = 2131297399;

  public static final int rl_bind = 2131297400;

  public static final int rl_bind_wechat = 2131297401;

  public static final int rl_black = 2131297402;

  public static final int rl_black_delete = 2131297403;

  public static final int rl_black_user = 2131297404;

  public static final int rl_blind_buy_car = 2131297405;

  public static final int rl_bottom = 2131297406;

  public static final int rl_buy_car = 2131297407;

  public static final int rl_car = 2131297408;

  public static final int rl_cars = 2131297409;

  public static final int rl_change_cover = 2131297410;

  public static final int rl_chargeing = 2131297411;

  public static final int rl_choose_car_type = 2131297412;

  public static final int rl_city = 2131297413;

  public static final int rl_clear_cache = 2131297414;

  public static final int rl_code = 2131297415;

  public static final int rl_collapsed_tool_bar = 2131297416;

  public static final int rl_color = 2131297417;

  public static final int rl_comment = 2131297418;

  public static final int rl_control = 2131297419;

  public static final int rl_cover_preview = 2131297420;

  public static final int rl_date = 2131297421;

  public static final int rl_delete = 2131297422;

  public static final int rl_edite = 2131297423;

  public static final int rl_empty = 2131297424;

  public static final int rl_expanded_tool_bar = 2131297425;

  public static final int rl_feedback = 2131297426;

  public static final int rl_finish = 2131297427;

  public static final int rl_follow = 2131297428;

  public static final int rl_gesture_set = 2131297429;

  public static final int rl_going = 2131297430;

  public static final int rl_group_store = 2131297431;

  public static final int rl_head = 2131297432;

  public static final int rl_hobby = 2131297433;

  public static final int rl_icon = 2131297434;

  public static final int rl_info = 2131297435;

  public static final int rl_invite = 2131297436;

  public static final int rl_join_discuss = 2131297437;

  public static final int rl_like_news = 2131297438;

  public static final int rl_lineing = 2131297439;

  public static final int rl_loan = 2131297440;

  public static final int rl_loan_money_first = 2131297441;

  public static final int rl_loan_money_mouth = 2131297442;

  public static final int rl_log_out = 2131297443;

  public static final int rl_login = 2131297444;

  public static final int rl_main = 2131297445;

  public static final int rl_main_info = 2131297446;

  public static final int rl_medal_wall = 2131297447;

  public static final int rl_mouth_charge = 2131297448;

  public static final int rl_my_follow = 2131297449;

  public static final int rl_my_perfomance = 2131297450;

  public static final int rl_no_begin = 2131297451;

  public static final int rl_normal_buy_car = 2131297452;

  public static final int rl_order_address = 2131297453;

  public static final int rl_order_goods = 2131297454;

  public static final int rl_order_logistics = 2131297455;

  public static final int rl_order_logistics_new = 2131297456;

  public static final int rl_permission = 2131297457;

  public static final int rl_person_store = 2131297458;

  public static final int rl_phone = 2131297459;

  public static final int rl_pk = 2131297460;

  public static final int rl_point_total = 2131297461;

  public static final int rl_post_comments = 2131297462;

  public static final int rl_price_layout = 2131297463;

  public static final int rl_psw_modify = 2131297464;

  public static final int rl_real_name = 2131297465;

  public static final int rl_receipt = 2131297466;

  public static final int rl_recent_topic = 2131297467;

  public static final int rl_recent_yudo = 2131297468;

  public static final int rl_register = 2131297469;

  public static final int rl_release_news = 2131297470;

  /**
   * rl_root_view (2131297471) and rl_rootview (2131297472) are adjacent and differ only by an
   * underscore.
   */
  public static final int rl_root_view = 2131297471;

  public static final int rl_rootview = 2131297472;

  public static final int rl_scence = 2131297473;

  public static final int rl_scence_layout = 2131297474;

  public static final int rl_secure_setting = 2131297475;

  public static final int rl_select = 2131297476;

  public static final int rl_share_to_wechat = 2131297477;

  public static final int rl_sign = 2131297478;

  public static final int rl_sky_window = 2131297479;

  public static final int rl_sky_window_view = 2131297480;

  public static final int rl_split_pay = 2131297481;

  public static final int rl_start = 2131297482;

  public static final int rl_status = 2131297483;

  public static final int rl_store = 2131297484;

  public static final int rl_store_layout = 2131297485;

  public static final int rl_store_number = 2131297486;

  public static final int rl_time = 2131297487;

  public static final int rl_tip = 2131297488;

  public static final int rl_title = 2131297489;

  public static final int rl_title_bar = 2131297490;

  /**
   * rl_top (2131297491), rl_top_1 to rl_top_3 (2131297492 to 2131297494), rl_top_news and
   * rl_top_pop are consecutive. rl_tv_top (2131297497) follows but is a separate name, not part of
   * this group.
   */
  public static final int rl_top = 2131297491;

  public static final int rl_top_1 = 2131297492;

  public static final int rl_top_2 = 2131297493;

  public static final int rl_top_3 = 2131297494;

  public static final int rl_top_news = 2131297495;

  public static final int rl_top_pop = 2131297496;

  public static final int rl_tv_top = 2131297497;

  public static final int rl_user = 2131297498;

  public static final int rl_verified = 2131297499;

  public static final int rl_work = 2131297500;

  public static final int rl_working_store = 2131297501;

  public static final int root = 2131297502;

  public static final int root_recycle = 2131297503;

  public static final int root_vote = 2131297504;

  public static final int rounded = 2131297505;

  public static final int row = 2131297506;

  public static final int row_index_key = 2131297507;

  public static final int row_reverse = 2131297508;

  public static final int rtv_msg_tip = 2131297509;

  public static final int rules_exit = 2131297510;

  public static final int rules_title = 2131297511;

  public static final int rv = 2131297512;

  public static final int rv_comment = 2131297513;

  public static final int rv_images = 2131297514;

  public static final int rv_left = 2131297515;

  public static final int rv_list = 2131297516;

  public static final int rv_progress = 2131297517;

  public static final int rv_progress_images = 2131297518;

  public static final int rv_refund_describe = 2131297519;

  public static final int rv_right = 2131297520;

  public static final int rv_topic = 2131297521;

  public static final int rv_yudo = 2131297522;

  public static final int save_non_transition_alpha = 2131297523;

  public static final int save_overlay_view = 2131297524;

  public static final int sawtooth = 2131297525;

  public static final int sb_enclosure = 2131297526;

  public static final int sb_enclosure_radius = 2131297527;

  public static final int sc_desc = 2131297528;

  public static final int scale = 2131297529;

  public static final int screen = 2131297530;

  public static final int scroll = 2131297531;

  public static final int scrollIndicatorDown = 2131297532;

  public static final int scrollIndicatorUp = 2131297533;

  /**
   * scroll (2131297531), scrollIndicatorDown, scrollIndicatorUp, scrollView (2131297534),
   * scroll_top, scroll_view (2131297536), scrollable and scrollview (2131297538) are eight
   * consecutive values. The order again runs capitals, then the underscore, then lowercase
   * letters.
   */
  public static final int scrollView = 2131297534;

  public static final int scroll_top = 2131297535;

  public static final int scroll_view = 2131297536;

  public static final int scrollable = 2131297537;

  public static final int scrollview = 2131297538;

  /**
   * searchView (2131297539) comes before the ten search_ names (2131297540 to 2131297549) because
   * 'V' sorts below the underscore.
   */
  public static final int searchView = 2131297539;

  public static final int search_badge = 2131297540;

  public static final int search_bar = 2131297541;

  public static final int search_button = 2131297542;

  public static final int search_close_btn = 2131297543;

  public static final int search_edit_frame = 2131297544;

  public static final int search_go_btn = 2131297545;

  public static final int search_mag_icon = 2131297546;

  public static final int search_plate = 2131297547;

  public static final int search_src_text = 2131297548;

  public static final int search_voice_btn = 2131297549;

  public static final int seeTargetImageTv = 2131297550;

  public static final int seek_bar = 2131297551;

  public static final int select = 2131297552;

  public static final int select_dialog_listview = 2131297553;

  public static final int selected = 2131297554;

  public static final int send_button = 2131297555;

  public static final int service_attitude = 2131297556;

  public static final int set = 2131297557;

  public static final int shop_address = 2131297558;

  public static final int shop_distance = 2131297559;

  public static final int shop_is_full = 2131297560;

  public static final int shop_name = 2131297561;

  public static final int shortcut = 2131297562;

  public static final int showCustom = 2131297563;

  public static final int showHome = 2131297564;

  public static final int showTitle = 2131297565;

  public static final int show_image_type1 = 2131297566;

  public static final int show_image_type2 = 2131297567;

  public static final int show_image_type3 = 2131297568;

  public static final int sin = 2131297569;

  public static final int size = 2131297570;

  public static final int skipCollapsed = 2131297571;

  public static final int sky_window_close = 2131297572;

  public static final int sky_window_open = 2131297573;

  public static final int sky_window_tilt = 2131297574;

  public static final int slide = 2131297575;

  public static final int smallLabel = 2131297576;

  public static final int snackbar_action = 2131297577;

  public static final int snackbar_text = 2131297578;

  public static final int snap = 2131297579;

  public static final int snapMargins = 2131297580;

  public static final int space_around = 2131297581;

  public static final int space_between = 2131297582;

  public static final int space_evenly = 2131297583;

  public static final int spacer = 2131297584;

  public static final int specification = 2131297585;

  public static final int spline = 2131297586;

  public static final int split_action_bar = 2131297587;

  public static final int spread = 2131297588;

  public static final int spread_inside = 2131297589;

  public static final int square = 2131297590;

  public static final int src_atop = 2131297591;

  public static final int src_in = 2131297592;

  public static final int src_over = 2131297593;

  public static final int srl_classics_arrow = 2131297594;

  public static final int srl_classics_center = 2131297595;

  public static final int srl_classics_progress = 2131297596;

  public static final int srl_classics_title = 2131297597;

  public static final int srl_classics_update = 2131297598;

  public static final int srl_progress = 2131297599;

  public static final int srl_tag = 2131297600;

  public static final int ssiv_img = 2131297601;

  public static final int standard = 2131297602;

  public static final int start = 2131297603;

  public static final int startHorizontal = 2131297604;

  public static final int startVertical = 2131297605;

  public static final int start_location = 2131297606;

  public static final int start_time = 2131297607;

  public static final int staticLayout = 2131297608;

  public static final int staticPostLayout = 2131297609;

  public static final int status = 2131297610;

  public static final int status_bar_latest_event_content = 2131297611;

  public static final int stereo = 2131297612;

  public static final int stop = 2131297613;

  public static final int store = 2131297614;

  public static final int store_environment = 2131297615;

  public static final int stretch = 2131297616;

  public static final int sub_goto = 2131297617;

  public static final int sub_recycle = 2131297618;

  public static final int sub_title = 2131297619;

  public static final int sub_title_sec = 2131297620;

  public static final int submenuarrow = 2131297621;

  public static final int submit_area = 2131297622;

  public static final int sure_button = 2131297623;

  /**
   * surface (2131297624), surfaceView, surface_view and surface_view_root (2131297627) are
   * consecutive. surfaceView and surface_view name different values even though they read alike.
   */
  public static final int surface = 2131297624;

  public static final int surfaceView = 2131297625;

  public static final int surface_view = 2131297626;

  public static final int surface_view_root = 2131297627;

  public static final int swipeLayout = 2131297628;

  public static final int swipeLayout_f = 2131297629;

  public static final int swipe_refresh_layout = 2131297630;

  public static final int system_red_point = 2131297631;

  public static final int tabMode = 2131297632;

  public static final int tab_layout = 2131297633;

  /**
   * The ten tag_ names run 2131297634 to 2131297643, and tag_specification1 and tag_specification2
   * fall in the middle of them. A range check from tag_accessibility_actions to
   * tag_unhandled_key_listeners therefore also matches those two.
   */
  public static final int tag_accessibility_actions = 2131297634;

  public static final int tag_accessibility_clickable_spans = 2131297635;

  public static final int tag_accessibility_heading = 2131297636;

  public static final int tag_accessibility_pane_title = 2131297637;

  public static final int tag_screen_reader_focusable = 2131297638;

  public static final int tag_specification1 = 2131297639;

  public static final int tag_specification2 = 2131297640;

  public static final int tag_transition_group = 2131297641;

  public static final int tag_unhandled_key_event_manager = 2131297642;

  public static final int tag_unhandled_key_listeners = 2131297643;

  public static final int takePicture = 2131297644;

  public static final int takePictureSnapshot = 2131297645;

  public static final int tb_address = 2131297646;

  public static final int tb_describe_length = 2131297647;

  public static final int tb_enclosure = 2131297648;

  public static final int tc_singed_bg = 2131297649;

  public static final int test_checkbox_android_button_tint = 2131297650;

  public static final int test_checkbox_app_button_tint = 2131297651;

  public static final int test_radiobutton_android_button_tint = 2131297652;

  public static final int test_radiobutton_app_button_tint = 2131297653;

  /**
   * The text-prefixed names run from text (2131297654) through texture_view (2131297672). textView
   * (2131297660) and text_view (2131297664) are four apart, with textWatcher and the two
   * text_input_ names between them.
   */
  public static final int text = 2131297654;

  public static final int text2 = 2131297655;

  public static final int textEnd = 2131297656;

  public static final int textSpacerNoButtons = 2131297657;

  public static final int textSpacerNoTitle = 2131297658;

  public static final int textStart = 2131297659;

  public static final int textView = 2131297660;

  public static final int textWatcher = 2131297661;

  public static final int text_input_end_icon = 2131297662;

  public static final int text_input_start_icon = 2131297663;

  public static final int text_view = 2131297664;

  /**
   * The six textinput_ names (2131297665 to 2131297670) sort after text_view and before texture
   * because 'i' follows the underscore and precedes 't'.
   */
  public static final int textinput_counter = 2131297665;

  public static final int textinput_error = 2131297666;

  public static final int textinput_helper_text = 2131297667;

  public static final int textinput_placeholder = 2131297668;

  public static final int textinput_prefix_text = 2131297669;

  public static final int textinput_suffix_text = 2131297670;

  public static final int texture = 2131297671;

  public static final int texture_view = 2131297672;

  public static final int time = 2131297673;

  public static final int time_view = 2131297674;

  /**
   * title (2131297675), titleDividerNoCustom, title_bar (2131297677), title_bar1, title_bar_web
   * and title_template are consecutive. custom_title_bar (2131296567) and rl_title_bar
   * (2131297490) are unrelated to them despite the shared words.
   */
  public static final int title = 2131297675;

  public static final int titleDividerNoCustom = 2131297676;

  public static final int title_bar = 2131297677;

  public static final int title_bar1 = 2131297678;

  public static final int title_bar_web = 2131297679;

  public static final int title_template = 2131297680;

  public static final int toggle = 2131297681;

  /**
   * tool_bar (2131297682) and toolbar (2131297683) are separate, adjacent constants. top_toolbar
   * (2131297687) and bottom_toolbar (2131296409) are further separate values, so each spelling
   * resolves to its own number.
   */
  public static final int tool_bar = 2131297682;

  public static final int toolbar = 2131297683;

  public static final int top = 2131297684;

  public static final int topPanel = 2131297685;

  public static final int top_icon = 2131297686;

  public static final int top_toolbar = 2131297687;

  public static final int torch = 2131297688;

  public static final int total_time = 2131297689;

  public static final int touch_outside = 2131297690;

  public static final int transitionToEnd = 2131297691;

  public static final int transitionToStart = 2131297692;

  public static final int transition_current_scene = 2131297693;

  public static final int transition_layout_save = 2131297694;

  public static final int transition_position = 2131297695;

  public static final int transition_scene_layoutid_cache = 2131297696;

  public static final int transition_transform = 2131297697;

  public static final int triangle = 2131297698;

  public static final int trust_equipment = 2131297699;

  public static final int trust_equipment_submit = 2131297700;

  public static final int tv = 2131297701;

  public static final int tvSign = 2131297702;

  /**
   * The 500 names that begin tv_ occupy one block from 2131297703 to 2131298202. tv, at
   * 2131297701, and tvSign, at 2131297702, sit just before it, because the bare name and the
   * capital 'S' both sort below the underscore.
   */
  public static final int tv_act = 2131297703;

  public static final int tv_active_detail = 2131297704;

  public static final int tv_activity_remind = 2131297705;

  public static final int tv_activity_time = 2131297706;

  public static final int tv_add = 2131297707;

  public static final int tv_add_media = 2131297708;

  public static final int tv_add_topic = 2131297709;

  public static final int tv_add_type_1 = 2131297710;

  public static final int tv_add_type_2 = 2131297711;

  public static final int tv_address = 2131297712;

  public static final int tv_air_quality = 2131297713;

  public static final int tv_all = 2131297714;

  public static final int tv_already_sign = 2131297715;

  public static final int tv_answer_content = 2131297716;

  public static final int tv_answer_count = 2131297717;

  public static final int tv_answer_question = 2131297718;

  public static final int tv_apply_time = 2131297719;

  public static final int tv_appointment_car_no = 2131297720;

  public static final int tv_appointment_date = 2131297721;

  public static final int tv_appointment_phone = 2131297722;

  public static final int tv_appointment_receptionist = 2131297723;

  public static final int tv_appointment_status = 2131297724;

  public static final int tv_appointment_store = 2131297725;

  public static final int tv_approval_status = 2131297726;

  public static final int tv_area = 2131297727;

  public static final int tv_at_user = 2131297728;

  public static final int tv_attestation = 2131297729;

  public static final int tv_available_points = 2131297730;

  public static final int tv_bank_account = 2131297731;

  public static final int tv_bank_card_num = 2131297732;

  public static final int tv_bind_point = 2131297733;

  public static final int tv_bind_wechat = 2131297734;

  public static final int tv_birthday = 2131297735;

  public static final int tv_black_list = 2131297736;

  public static final int tv_blind_car_detail = 2131297737;

  public static final int tv_blind_car_price = 2131297738;

  public static final int tv_blind_car_price_num = 2131297739;

  public static final int tv_blind_car_type = 2131297740;

  public static final int tv_button_empty = 2131297741;

  public static final int tv_buy = 2131297742;

  public static final int tv_buy_car_price = 2131297743;

  public static final int tv_buy_time = 2131297744;

  public static final int tv_buyer_card_no = 2131297745;

  public static final int tv_buyer_card_type = 2131297746;

  public static final int tv_buyer_company_code = 2131297747;

  public static final int tv_buyer_company_name = 2131297748;

  public static final int tv_buyer_delivery_store = 2131297749;

  public static final int tv_buyer_gender = 2131297750;

  public static final int tv_buyer_listed_city = 2131297751;

  public static final int tv_buyer_location = 2131297752;

  public static final int tv_buyer_name = 2131297753;

  public static final int tv_buyer_name_title = 2131297754;

  public static final int tv_buyer_phone = 2131297755;

  public static final int tv_buyer_type = 2131297756;

  public static final int tv_cache_size = 2131297757;

  public static final int tv_call = 2131297758;

  public static final int tv_cancel = 2131297759;

  public static final int tv_cancel_commit = 2131297760;

  public static final int tv_cancel_enroll = 2131297761;

  /**
   * tv_cancel (2131297759) and tv_cancle (2131297762) are separate constants three apart, with
   * tv_cancel_commit and tv_cancel_enroll between them.
   */
  public static final int tv_cancle = 2131297762;

  public static final int tv_car = 2131297763;

  public static final int tv_car_describe = 2131297764;

  public static final int tv_car_detail = 2131297765;

  public static final int tv_car_location = 2131297766;

  public static final int tv_car_money = 2131297767;

  public static final int tv_car_name = 2131297768;

  public static final int tv_car_num = 2131297769;

  public static final int tv_car_order = 2131297770;

  public static final int tv_car_position = 2131297771;

  public static final int tv_car_price = 2131297772;

  public static final int tv_car_price_tips = 2131297773;

  public static final int tv_car_remind = 2131297774;

  public static final int tv_car_state = 2131297775;

  public static final int tv_car_status = 2131297776;

  public static final int tv_car_time = 2131297777;

  public static final int tv_car_type = 2131297778;

  public static final int tv_card = 2131297779;

  public static final int tv_category = 2131297780;

  public static final int tv_center_address = 2131297781;

  public static final int tv_center_radius = 2131297782;

  public static final int tv_charge_miles = 2131297783;

  public static final int tv_chargeing_power = 2131297784;

  public static final int tv_check_index = 2131297785;

  public static final int tv_city = 2131297786;

  public static final int tv_close = 2131297787;

  public static final int tv_close_charge = 2131297788;

  public static final int tv_code = 2131297789;

  public static final int tv_coin_detail = 2131297790;

  public static final int tv_coin_num = 2131297791;

  public static final int tv_collapsed_my_info = 2131297792;

  public static final int tv_collapsed_user_name = 2131297793;

  public static final int tv_color = 2131297794;

  public static final int tv_comment = 2131297795;

  public static final int tv_comment_count = 2131297796;

  /**
   * tv_comment_count (2131297796) is followed by tv_comment_count_1 to _3 (2131297797 to
   * 2131297799). tv_like_count_1 to _3 (2131297913 to 2131297915) follow the same layout one block
   * later.
   */
  public static final int tv_comment_count_1 = 2131297797;

  public static final int tv_comment_count_2 = 2131297798;

  public static final int tv_comment_count_3 = 2131297799;

  public static final int tv_comment_empty = 2131297800;

  public static final int tv_comment_point = 2131297801;

  public static final int tv_commit = 2131297802;

  public static final int tv_community_remind = 2131297803;

  public static final int tv_community_time = 2131297804;

  public static final int tv_company_code = 2131297805;

  public static final int tv_company_name = 2131297806;

  public static final int tv_condition = 2131297807;

  public static final int tv_confirm_cancel = 2131297808;

  public static final int tv_confirm_commit = 2131297809;

  public static final int tv_connect_car = 2131297810;

  public static final int tv_content = 2131297811;

  public static final int tv_content_sec = 2131297812;

  public static final int tv_content_size = 2131297813;

  public static final int tv_control = 2131297814;

  public static final int tv_count = 2131297815;

  public static final int tv_coupon = 2131297816;

  public static final int tv_current_miles = 2131297817;

  public static final int tv_current_status = 2131297818;

  public static final int tv_date = 2131297819;

  public static final int tv_date_tip = 2131297820;

  /**
   * tv_day (2131297821) and tv_day1 to tv_day4 (2131297822 to 2131297825) are consecutive, so
   * tv_day + n is tv_dayn for n from 1 to 4.
   */
  public static final int tv_day = 2131297821;

  public static final int tv_day1 = 2131297822;

  public static final int tv_day2 = 2131297823;

  public static final int tv_day3 = 2131297824;

  public static final int tv_day4 = 2131297825;

  public static final int tv_deal = 2131297826;

  public static final int tv_default_address = 2131297827;

  public static final int tv_delete = 2131297828;

  public static final int tv_delete_pwd = 2131297829;

  public static final int tv_delivery_store = 2131297830;

  public static final int tv_delivery_time = 2131297831;

  public static final int tv_desc = 2131297832;

  public static final int tv_dis = 2131297833;

  public static final int tv_down_payment = 2131297834;

  public static final int tv_down_payment_percent = 2131297835;

  public static final int tv_dress = 2131297836;

  public static final int tv_dynamic = 2131297837;

  public static final int tv_dynamic_point = 2131297838;

  public static final int tv_edit = 2131297839;

  public static final int tv_edit_dynamic = 2131297840;

  public static final int tv_edit_rich_text = 2131297841;

  public static final int tv_effect = 2131297842;

  public static final int tv_enclosure_center = 2131297843;

  public static final int tv_enclosure_radius = 2131297844;

  public static final int tv_endurance = 2131297845;

  public static final int tv_error = 2131297846;

  public static final int tv_estimate = 2131297847;

  public static final int tv_expanded_my_info = 2131297848;

  public static final int tv_expire = 2131297849;

  public static final int tv_explain = 2131297850;

  public static final int tv_fail1 = 2131297851;

  public static final int tv_fail2 = 2131297852;

  public static final int tv_fan_number = 2131297853;

  public static final int tv_fans = 2131297854;

  public static final int tv_final_instalment_payment = 2131297855;

  public static final int tv_final_loan_amount = 2131297856;

  public static final int tv_final_loan_month = 2131297857;

  public static final int tv_first = 2131297858;

  public static final int tv_first_money = 2131297859;

  public static final int tv_flow = 2131297860;

  public static final int tv_follow = 2131297861;

  public static final int tv_follow_number = 2131297862;

  public static final int tv_forget_pwd = 2131297863;

  public static final int tv_gift = 2131297864;

  /**
   * tv_gift_100, _30, _365 and _730 hold 2131297865 to 2131297868 in text order, and tv_gift_name
   * follows at 2131297869 because letters sort above digits.
   */
  public static final int tv_gift_100 = 2131297865;

  public static final int tv_gift_30 = 2131297866;

  public static final int tv_gift_365 = 2131297867;

  public static final int tv_gift_730 = 2131297868;

  public static final int tv_gift_name = 2131297869;

  public static final int tv_gift_rule = 2131297870;

  public static final int tv_gift_time = 2131297871;

  public static final int tv_gift_title = 2131297872;

  public static final int tv_go = 2131297873;

  public static final int tv_go_loan_buy_car = 2131297874;

  public static final int tv_go_order = 2131297875;

  public static final int tv_go_shopping = 2131297876;

  public static final int tv_go_to_store = 2131297877;

  public static final int tv_go_update = 2131297878;

  public static final int tv_goods_count = 2131297879;

  public static final int tv_goods_coupon = 2131297880;

  public static final int tv_goods_more = 2131297881;

  public static final int tv_goods_name = 2131297882;

  public static final int tv_goods_order = 2131297883;

  public static final int tv_goods_price = 2131297884;

  public static final int tv_goods_role = 2131297885;

  public static final int tv_goods_specific = 2131297886;

  public static final int tv_goods_subarea = 2131297887;

  public static final int tv_group = 2131297888;

  public static final int tv_grow = 2131297889;

  public static final int tv_hide_location = 2131297890;

  public static final int tv_horn = 2131297891;

  public static final int tv_humidity_index = 2131297892;

  public static final int tv_id = 2131297893;

  public static final int tv_info = 2131297894;

  public static final int tv_info_point = 2131297895;

  public static final int tv_insidelook = 2131297896;

  public static final int tv_instalment_payment = 2131297897;

  public static final int tv_intro = 2131297898;

  public static final int tv_introduction = 2131297899;

  public static final int tv_invite_point = 2131297900;

  public static final int tv_invite_time = 2131297901;

  public static final int tv_item = 2131297902;

  public static final int tv_jiao_count = 2131297903;

  public static final int tv_join_days = 2131297904;

  public static final int tv_jump = 2131297905;

  public static final int tv_kilometers = 2131297906;

  public static final int tv_large = 2131297907;

  public static final int tv_left_point = 2131297908;

  public static final int tv_left_point_num = 2131297909;

  public static final int tv_less = 2131297910;

  public static final int tv_like = 2131297911;

  public static final int tv_like_count = 2131297912;

  public static final int tv_like_count_1 = 2131297913;

  public static final int tv_like_count_2 = 2131297914;

  public static final int tv_like_count_3 = 2131297915;

  public static final int tv_like_number = 2131297916;

  public static final int tv_like_point = 2131297917;

  public static final int tv_line_and_time = 2131297918;

  public static final int tv_loan_amount = 2131297919;

  public static final int tv_loan_money = 2131297920;

  public static final int tv_loan_money_first = 2131297921;

  public static final int tv_loan_money_mouth = 2131297922;

  public static final int tv_loan_month = 2131297923;

  public static final int tv_location = 2131297924;

  public static final int tv_location_detail = 2131297925;

  public static final int tv_location_name = 2131297926;

  public static final int tv_login = 2131297927;

  public static final int tv_login_cancel = 2131297928;

  public static final int tv_login_commit = 2131297929;

  public static final int tv_login_forgot_pwd = 2131297930;

  public static final int tv_login_tip = 2131297931;

  public static final int tv_logistics_describe = 2131297932;

  public static final int tv_logistics_info_copy = 2131297933;

  public static final int tv_logistics_status = 2131297934;

  public static final int tv_logistics_time = 2131297935;

  public static final int tv_look = 2131297936;

  public static final int tv_look_look = 2131297937;

  public static final int tv_mall = 2131297938;

  public static final int tv_max = 2131297939;

  public static final int tv_money = 2131297940;

  public static final int tv_month = 2131297941;

  public static final int tv_month_payment = 2131297942;

  public static final int tv_more = 2131297943;

  public static final int tv_more_intro = 2131297944;

  public static final int tv_more_title = 2131297945;

  public static final int tv_mouth_charge = 2131297946;

  public static final int tv_mouth_money = 2131297947;

  public static final int tv_msg = 2131297948;

  public static final int tv_my_car = 2131297949;

  public static final int tv_my_comment_count = 2131297950;

  public static final int tv_my_like_count = 2131297951;

  public static final int tv_my_rank_number = 2131297952;

  public static final int tv_my_user_name = 2131297953;

  public static final int tv_name = 2131297954;

  public static final int tv_name1 = 2131297955;

  public static final int tv_new = 2131297956;

  public static final int tv_next = 2131297957;

  /**
   * tv_nick_name_1 to tv_nick_name_3 run 2131297958 to 2131297960 with no bare tv_nick_name before
   * them, so the _1 entry is the lowest of the group.
   */
  public static final int tv_nick_name_1 = 2131297958;

  public static final int tv_nick_name_2 = 2131297959;

  public static final int tv_nick_name_3 = 2131297960;

  public static final int tv_no_car = 2131297961;

  public static final int tv_no_gift = 2131297962;

  public static final int tv_not_pwd = 2131297963;

  public static final int tv_num = 2131297964;

  public static final int tv_num_work = 2131297965;

  public static final int tv_offline = 2131297966;

  public static final int tv_ok = 2131297967;

  public static final int tv_old_price = 2131297968;

  public static final int tv_one_left = 2131297969;

  public static final int tv_one_right = 2131297970;

  public static final int tv_one_star = 2131297971;

  public static final int tv_online = 2131297972;

  public static final int tv_open = 2131297973;

  public static final int tv_order_create_time = 2131297974;

  public static final int tv_order_delivery_time = 2131297975;

  public static final int tv_order_detail = 2131297976;

  public static final int tv_order_drive = 2131297977;

  public static final int tv_order_fee = 2131297978;

  public static final int tv_order_id = 2131297979;

  public static final int tv_order_logistics_info = 2131297980;

  public static final int tv_order_num = 2131297981;

  public static final int tv_order_num_copy = 2131297982;

  public static final int tv_order_pay_time = 2131297983;

  public static final int tv_order_pay_type = 2131297984;

  public static final int tv_order_points = 2131297985;

  public static final int tv_order_status = 2131297986;

  public static final int tv_order_total_desc = 2131297987;

  public static final int tv_order_total_price = 2131297988;

  public static final int tv_original_price = 2131297989;

  public static final int tv_other_login = 2131297990;

  public static final int tv_outlook = 2131297991;

  public static final int tv_own_cars = 2131297992;

  public static final int tv_page_tips = 2131297993;

  public static final int tv_pager_indicator = 2131297994;

  public static final int tv_pay = 2131297995;

  public static final int tv_pay_result = 2131297996;

  public static final int tv_pay_tips = 2131297997;

  public static final int tv_payee_name = 2131297998;

  public static final int tv_people_size = 2131297999;

  public static final int tv_perfomance = 2131298000;

  public static final int tv_person = 2131298001;

  public static final int tv_phone = 2131298002;

  public static final int tv_phone_update = 2131298003;

  public static final int tv_pk_title = 2131298004;

  public static final int tv_plus = 2131298005;

  public static final int tv_point = 2131298006;

  public static final int tv_point_count = 2131298007;

  public static final int tv_point_rule = 2131298008;

  public static final int tv_point_timeout = 2131298009;

  public static final int tv_point_total = 2131298010;

  public static final int tv_power = 2131298011;

  public static final int tv_price = 2131298012;

  public static final int tv_price_or_integral = 2131298013;

  public static final int tv_progress = 2131298014;

  public static final int tv_progress_content = 2131298015;

  public static final int tv_progress_date = 2131298016;

  public static final int tv_progress_describe = 2131298017;

  public static final int tv_progress_images = 2131298018;

  public static final int tv_progress_status = 2131298019;

  public static final int tv_progress_time = 2131298020;

  public static final int tv_progress_title = 2131298021;

  public static final int tv_prompt = 2131298022;

  public static final int tv_publish = 2131298023;

  public static final int tv_publish_time = 2131298024;

  public static final int tv_push_time = 2131298025;

  public static final int tv_pyq = 2131298026;

  public static final int tv_question_answer = 2131298027;

  public static final int tv_question_content = 2131298028;

  public static final int tv_range = 2131298029;

  public static final int tv_rank = 2131298030;

  public static final int tv_rank_number = 2131298031;

  public static final int tv_real_name_point = 2131298032;

  public static final int tv_reasonable_price = 2131298033;

  public static final int tv_recent_topic = 2131298034;

  public static final int tv_recent_yudo = 2131298035;

  public static final int tv_refund_amount = 2131298036;

  public static final int tv_refund_count = 2131298037;

  public static final int tv_refund_describe = 2131298038;

  public static final int tv_refund_describe_title = 2131298039;

  public static final int tv_refund_number = 2131298040;

  public static final int tv_refund_number_copy = 2131298041;

  public static final int tv_refund_number_title = 2131298042;

  public static final int tv_refund_reason = 2131298043;

  public static final int tv_refund_reason_title = 2131298044;

  public static final int tv_register = 2131298045;

  public static final int tv_register_next = 2131298046;

  public static final int tv_register_point = 2131298047;

  public static final int tv_register_submit = 2131298048;

  public static final int tv_relative_temp = 2131298049;

  public static final int tv_release = 2131298050;

  public static final int tv_release_dynamic = 2131298051;

  public static final int tv_release_rich_text = 2131298052;

  public static final int tv_reply = 2131298053;

  public static final int tv_report = 2131298054;

  public static final int tv_report_push_time = 2131298055;

  public static final int tv_report_reply = 2131298056;

  public static final int tv_report_type = 2131298057;

  public static final int tv_report_user_name = 2131298058;

  public static final int tv_reset_psw = 2131298059;

  /**
   * tv_rest100, tv_rest30, tv_rest365 and tv_rest730 hold 2131298060 to 2131298063, matching the
   * text order seen in the ll_, progress and gift numbered names.
   */
  public static final int tv_rest100 = 2131298060;

  public static final int tv_rest30 = 2131298061;

  public static final int tv_rest365 = 2131298062;

  public static final int tv_rest730 = 2131298063;

  /**
   * tv_reward_1 to tv_reward_3 run 2131298064 to 2131298066, and tv_right_point follows directly
   * after them.
   */
  public static final int tv_reward_1 = 2131298064;

  public static final int tv_reward_2 = 2131298065;

  public static final int tv_reward_3 = 2131298066;

  public static final int tv_right_point = 2131298067;

  public static final int tv_right_point_num = 2131298068;

  public static final int tv_roll_time = 2131298069;

  public static final int tv_rule = 2131298070;

  /**
   * tv_rules_tip (2131298071), tv_rules_tip1 (2131298072) and tv_rules_tip4 (2131298073) are
   * consecutive. With no tip2 or tip3 present, tip4 is only one above tip1.
   */
  public static final int tv_rules_tip = 2131298071;

  public static final int tv_rules_tip1 = 2131298072;

  public static final int tv_rules_tip4 = 2131298073;

  public static final int tv_save = 2131298074;

  public static final int tv_save_commit = 2131298075;

  public static final int tv_scan = 2131298076;

  public static final int tv_send = 2131298077;

  public static final int tv_service = 2131298078;

  public static final int tv_service_attitude = 2131298079;

  public static final int tv_service_number = 2131298080;

  public static final int tv_service_online = 2131298081;

  public static final int tv_service_order = 2131298082;

  public static final int tv_set_psw_next = 2131298083;

  public static final int tv_set_pwd = 2131298084;

  public static final int tv_set_submit = 2131298085;

  public static final int tv_settings = 2131298086;

  public static final int tv_share = 2131298087;

  public static final int tv_share_point = 2131298088;

  public static final int tv_shipment_company = 2131298089;

  public static final int tv_shipment_company_choose = 2131298090;

  public static final int tv_shipment_no = 2131298091;

  public static final int tv_shipping = 2131298092;

  public static final int tv_shipping_address = 2131298093;

  public static final int tv_shipping_fee = 2131298094;

  public static final int tv_shipping_phone = 2131298095;

  public static final int tv_shipping_user = 2131298096;

  public static final int tv_show = 2131298097;

  public static final int tv_sign = 2131298098;

  public static final int tv_sign_continue = 2131298099;

  public static final int tv_signature = 2131298100;

  public static final int tv_signing_status = 2131298101;

  public static final int tv_skip = 2131298102;

  public static final int tv_specification_tag = 2131298103;

  public static final int tv_start = 2131298104;

  public static final int tv_start_or_end = 2131298105;

  public static final int tv_status_step1_countdown = 2131298106;

  public static final int tv_status_step1_title1 = 2131298107;

  public static final int tv_status_step1_title2 = 2131298108;

  public static final int tv_status_step2_countdown = 2131298109;

  public static final int tv_store = 2131298110;

  public static final int tv_store_address = 2131298111;

  public static final int tv_store_address_title = 2131298112;

  public static final int tv_store_environment = 2131298113;

  public static final int tv_store_name = 2131298114;

  public static final int tv_store_phone = 2131298115;

  public static final int tv_store_phone_number = 2131298116;

  public static final int tv_submit = 2131298117;

  public static final int tv_submit_time = 2131298118;

  public static final int tv_sure = 2131298119;

  public static final int tv_system_remind = 2131298120;

  public static final int tv_system_time = 2131298121;

  public static final int tv_tab_title = 2131298122;

  public static final int tv_tel = 2131298123;

  /**
   * tv_temp1 to tv_temp4 run 2131298124 to 2131298127, and tv_temperature follows at 2131298128
   * because '4' sorts below 'e'.
   */
  public static final int tv_temp1 = 2131298124;

  public static final int tv_temp2 = 2131298125;

  public static final int tv_temp3 = 2131298126;

  public static final int tv_temp4 = 2131298127;

  public static final int tv_temperature = 2131298128;

  public static final int tv_time = 2131298129;

  public static final int tv_time1 = 2131298130;

  public static final int tv_time2 = 2131298131;

  public static final int tv_time3 = 2131298132;

  public static final int tv_tip = 2131298133;

  public static final int tv_tip2 = 2131298134;

  public static final int tv_tip_empty = 2131298135;

  /**
   * tv_tip (2131298133), tv_tip2, tv_tip_empty, tv_tips (2131298136) and tv_tips_0 to tv_tips_3
   * (2131298137 to 2131298140) are consecutive. tv_tip2 falls before tv_tip_empty because the
   * digit sorts below the underscore, which sorts below 's'.
   */
  public static final int tv_tips = 2131298136;

  public static final int tv_tips_0 = 2131298137;

  public static final int tv_tips_1 = 2131298138;

  public static final int tv_tips_2 = 2131298139;

  public static final int tv_tips_3 = 2131298140;

  /**
   * Each use of tv_title in other source compiles to the literal 2131298141, so a change to a
   * value here reaches another class only when that class is recompiled. If a value is boxed, for
   * example as a Map key, compare with equals rather than ==: every value here exceeds 127, the
   * top of the range Integer.valueOf must cache, so two boxings need not be one object.
   */
  public static final int tv_title = 2131298141;

  public static final int tv_title1 = 2131298142;

  public static final int tv_title_class = 2131298143;

  public static final int tv_today_point = 2131298144;

  public static final int tv_today_total = 2131298145;

  public static final int tv_top_point = 2131298146;

  public static final int tv_topic = 2131298147;

  public static final int tv_topic_desc = 2131298148;

  public static final int tv_topic_name = 2131298149;

  public static final int tv_traffic = 2131298150;

  public static final int tv_traffic_condition = 2131298151;

  public static final int tv_trust_equipment = 2131298152;

  public static final int tv_try_drive = 2131298153;

  public static final int tv_try_store = 2131298154;

  public static final int tv_try_store_adress = 2131298155;

  public static final int tv_type = 2131298156;

  public static final int tv_type1_more = 2131298157;

  public static final int tv_type3_more = 2131298158;

  public static final int tv_type_name = 2131298159;

  public static final int tv_type_nedc = 2131298160;

  public static final int tv_type_price = 2131298161;

  public static final int tv_under_review = 2131298162;

  public static final int tv_update = 2131298163;

  public static final int tv_upload_document = 2131298164;

  public static final int tv_upload_document_tips = 2131298165;

  public static final int tv_use_all = 2131298166;

  public static final int tv_user_generation = 2131298167;

  public static final int tv_user_money = 2131298168;

  public static final int tv_user_name = 2131298169;

  public static final int tv_user_signature = 2131298170;

  public static final int tv_user_time = 2131298171;

  public static final int tv_user_work = 2131298172;

  public static final int tv_verify_info = 2131298173;

  public static final int tv_version = 2131298174;

  public static final int tv_version_desc = 2131298175;

  public static final int tv_version_num = 2131298176;

  public static final int tv_view_orders = 2131298177;

  public static final int tv_vin = 2131298178;

  public static final int tv_vote = 2131298179;

  public static final int tv_vote_title = 2131298180;

  public static final int tv_vote_work = 2131298181;

  public static final int tv_warranty_speed = 2131298182;

  public static final int tv_wash = 2131298183;

  public static final int tv_wash_condition = 2131298184;

  public static final int tv_weather = 2131298185;

  public static final int tv_weather1 = 2131298186;

  public static final int tv_weather2 = 2131298187;

  public static final int tv_weather3 = 2131298188;

  public static final int tv_weather4 = 2131298189;

  /**
   * tv_week1 to tv_week4 run 2131298190 to 2131298193. Together with tv_weather1 to tv_weather4 at
   * 2131298186 to 2131298189, they form two groups of four, split only by tv_weather4 and tv_week1
   * meeting in the sort order.
   */
  public static final int tv_week1 = 2131298190;

  public static final int tv_week2 = 2131298191;

  public static final int tv_week3 = 2131298192;

  public static final int tv_week4 = 2131298193;

  public static final int tv_win_name = 2131298194;

  public static final int tv_win_num = 2131298195;

  public static final int tv_wind_direction = 2131298196;

  public static final int tv_winner_notice = 2131298197;

  public static final int tv_work_intro = 2131298198;

  public static final int tv_work_title = 2131298199;

  public static final int tv_wx = 2131298200;

  public static final int tv_year = 2131298201;

  public static final int tv_zhi_count = 2131298202;

  public static final int unchecked = 2131298203;

  public static final int uniform = 2131298204;

  public static final int unlabeled = 2131298205;

  public static final int up = 2131298206;

  public static final int upload = 2131298207;

  public static final int useLogo = 2131298208;

  public static final int userCustomLayout = 2131298209;

  public static final int user_head_frame = 2131298210;

  public static final int user_icon = 2131298211;

  public static final int user_imageview = 2131298212;

  public static final int user_portrait = 2131298213;

  public static final int user_sign = 2131298214;

  public static final int v_bg = 2131298215;

  public static final int v_line = 2131298216;

  public static final int v_line1 = 2131298217;

  public static final int v_space = 2131298218;

  public static final int vehicle_list = 2131298219;

  public static final int verification_code_input = 2131298220;

  public static final int verify_time = 2131298221;

  public static final int vertical = 2131298222;

  /**
   * video (2131298223) is followed by video_duration, video_play, video_play_button and
   * video_preview (2131298224 to 2131298227). video_play and video_play_button are adjacent
   * because one name is a prefix of the other.
   */
  public static final int video = 2131298223;

  public static final int video_duration = 2131298224;

  public static final int video_play = 2131298225;

  public static final int video_play_button = 2131298226;

  public static final int video_preview = 2131298227;

  public static final int view = 2131298228;

  /**
   * With no view4, view5 (2131298232) is view3 (2131298231) + 1. view + n therefore matches viewn
   * only for n from 1 to 3.
   */
  public static final int view1 = 2131298229;

  public static final int view2 = 2131298230;

  public static final int view3 = 2131298231;

  public static final int view5 = 2131298232;

  /**
   * viewPager (2131298233), view_pager (2131298240) and pager (2131297314) are three unrelated
   * values. viewPager sorts ahead of every view_ name because 'P' is below the underscore.
   */
  public static final int viewPager = 2131298233;

  public static final int view_background = 2131298234;

  public static final int view_devide = 2131298235;

  public static final int view_group = 2131298236;

  public static final int view_hor = 2131298237;

  public static final int view_line = 2131298238;

  public static final int view_offset_helper = 2131298239;

  public static final int view_pager = 2131298240;

  public static final int view_person = 2131298241;

  public static final int view_red_point = 2131298242;

  public static final int view_ver = 2131298243;

  public static final int vin = 2131298244;

  public static final int visible = 2131298245;

  public static final int voice = 2131298246;

  /**
   * The six vote_ names run 2131298247 to 2131298252, and vote_more_select sits directly after
   * vote_more because it extends that name.
   */
  public static final int vote_grid = 2131298247;

  public static final int vote_more = 2131298248;

  public static final int vote_more_select = 2131298249;

  public static final int vote_pk = 2131298250;

  public static final int vote_single = 2131298251;

  public static final int vote_work = 2131298252;

  /**
   * vs_empty, vs_error_refresh and vs_loading (2131298253 to 2131298255) are distinct from empty
   * (2131296630), the loading names near 2131297186 and cl_error_view (2131296503). A word shared
   * by two names implies nothing about their values.
   */
  public static final int vs_empty = 2131298253;

  public static final int vs_error_refresh = 2131298254;

  public static final int vs_loading = 2131298255;

  public static final int wake_progressbar = 2131298256;

  public static final int warranty_speed = 2131298257;

  /**
   * weather (2131298258) and the seven weather_ names up to 2131298265 form one run, while
   * tv_weather (2131298185) and iv_weather (2131297044) lie elsewhere in their own prefix blocks.
   */
  public static final int weather = 2131298258;

  public static final int weather_back = 2131298259;

  public static final int weather_date = 2131298260;

  public static final int weather_icon = 2131298261;

  public static final int weather_location = 2131298262;

  public static final int weather_type = 2131298263;

  public static final int weather_wind_direction = 2131298264;

  public static final int weather_wind_level = 2131298265;

  public static final int web = 2131298266;

  public static final int webview_progressbar = 2131298267;

  public static final int wechat_login = 2131298268;

  public static final int wheel_pick_view = 2131298269;

  public static final int wide = 2131298270;

  public static final int window_close = 2131298271;

  public static final int window_open = 2131298272;

  public static final int window_ride = 2131298273;

  public static final int window_wind = 2131298274;

  public static final int winner_grid = 2131298275;

  public static final int withText = 2131298276;

  public static final int withinBounds = 2131298277;

  public static final int wrap = 2131298278;

  public static final int wrap_content = 2131298279;

  public static final int wrap_reverse = 2131298280;

  /**
   * wv_day (2131298281), wv_month (2131298282), wv_webview (2131298283) and wv_year (2131298284)
   * are consecutive. wv_webview sorts between month and year, so the three date names are not one
   * contiguous run.
   */
  public static final int wv_day = 2131298281;

  public static final int wv_month = 2131298282;

  public static final int wv_webview = 2131298283;

  public static final int wv_year = 2131298284;

  public static final int yudo_car = 2131298285;

  public static final int zero_corner_chip = 2131298286;

  public static final int zhou_default_image_tag_id = 2131298287;

  /**
   * zoom is the last and largest value, 2131298288, at position 2032. It sits 16185359 below
   * Integer.MAX_VALUE, so every value fits in a positive int with room to spare.
   */
  public static final int zoom = 2131298288;
}
