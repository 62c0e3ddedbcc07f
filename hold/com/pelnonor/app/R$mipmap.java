/*
 * Maps each mipmap resource name to a fixed int ID that Android code passes to resource APIs such
 * as Resources.getDrawable or ImageView.setImageResource to load the image. Every value follows
 * the platform's 0xPPTTEEEE layout: package byte 0x7f, type byte 0x0d, and a 16-bit entry index.
 * The 345 entries run without gaps from 0x0000 to 0x0158 and rise in ASCII order of the field
 * names, so an entry index shows only a name's sorted position and not what the image is. The
 * class holds no state and has no methods; callers only read its static final fields.
 */
package com.pelnonor.app;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so its fields are always read statically as R$mipmap.name.
 */
public final class R$mipmap {
  /**
   * Entry index 0, since age sorts first: 0x7f0d0000 = 0x7f000000 | (0x0d << 16) | 0x0000 =
   * 2131558400. Because the field is a compile-time constant, javac copies that number into every
   * class that reads it, so a class compiled against a different value keeps its old number until
   * it is rebuilt.
   */
  public static final int age = 0x7f0d0000;

  public static final int audio_default_bg = 0x7f0d0001;

  /**
   * The audio_icon_* digits follow name order, not numeric order: eight is 0x0002, five 0x0003,
   * four 0x0004, and so on up to zero at 0x000c. Code that wants the icon for digit n has to map n
   * to a field by name rather than adding n to a base ID.
   */
  public static final int audio_icon_eight = 0x7f0d0002;

  public static final int audio_icon_five = 0x7f0d0003;

  public static final int audio_icon_four = 0x7f0d0004;

  public static final int audio_icon_nine = 0x7f0d0005;

  public static final int audio_icon_one = 0x7f0d0006;

  public static final int audio_icon_seven = 0x7f0d0007;

  public static final int audio_icon_six = 0x7f0d0008;

  public static final int audio_icon_three = 0x7f0d0009;

  public static final int audio_icon_two = 0x7f0d000a;

  /**
   * audio_icon_x lands at 0x000b, between two (0x000a) and zero (0x000c), because 'x' sorts after
   * 't' and before 'z'.
   */
  public static final int audio_icon_x = 0x7f0d000b;

  public static final int audio_icon_zero = 0x7f0d000c;

  public static final int back = 0x7f0d000d;

  public static final int back_white = 0x7f0d000e;

  public static final int benefit_close = 0x7f0d000f;

  public static final int benefit_coin = 0x7f0d0010;

  public static final int benefit_effects = 0x7f0d0011;

  public static final int benefit_medal = 0x7f0d0012;

  public static final int benefit_title = 0x7f0d0013;

  public static final int bg_avatar = 0x7f0d0014;

  public static final int bg_benefit = 0x7f0d0015;

  public static final int bg_circle = 0x7f0d0016;

  public static final int bg_close_live = 0x7f0d0017;

  public static final int bg_dan_dao_one = 0x7f0d0018;

  public static final int bg_dan_dao_two = 0x7f0d0019;

  public static final int bg_edit = 0x7f0d001a;

  /**
   * The bg_fans_club_* set is likewise ordered by the spelled-out word: eight 0x001b, eighteen
   * 0x001c, eighty_eight 0x001d, through twenty_eight 0x0025, so a lookup from a number to one of
   * these IDs must pick each field by name.
   */
  public static final int bg_fans_club_eight = 0x7f0d001b;

  public static final int bg_fans_club_eighteen = 0x7f0d001c;

  public static final int bg_fans_club_eighty_eight = 0x7f0d001d;

  public static final int bg_fans_club_fifty_eight = 0x7f0d001e;

  public static final int bg_fans_club_forty_eight = 0x7f0d001f;

  public static final int bg_fans_club_ninety_eight = 0x7f0d0020;

  public static final int bg_fans_club_one_hundred = 0x7f0d0021;

  public static final int bg_fans_club_seventy_eight = 0x7f0d0022;

  public static final int bg_fans_club_sixty_eight = 0x7f0d0023;

  public static final int bg_fans_club_thirty_eight = 0x7f0d0024;

  public static final int bg_fans_club_twenty_eight = 0x7f0d0025;

  public static final int bg_home = 0x7f0d0026;

  /**
   * One bg_host_* member is not a spelled number: bg_host_level_up at 0x002c, which splits the
   * numbered entries between forty_eight (0x002b) and ninety_eight (0x002d), so the numbered host
   * IDs are not one contiguous run.
   */
  public static final int bg_host_eight = 0x7f0d0027;

  public static final int bg_host_eighteen = 0x7f0d0028;

  public static final int bg_host_eighty_eight = 0x7f0d0029;

  public static final int bg_host_fifty_eight = 0x7f0d002a;

  public static final int bg_host_forty_eight = 0x7f0d002b;

  public static final int bg_host_level_up = 0x7f0d002c;

  public static final int bg_host_ninety_eight = 0x7f0d002d;

  public static final int bg_host_one_hundred = 0x7f0d002e;

  public static final int bg_host_seventy_eight = 0x7f0d002f;

  public static final int bg_host_sixty_eight = 0x7f0d0030;

  public static final int bg_host_thirty_eight = 0x7f0d0031;

  public static final int bg_host_twenty_eight = 0x7f0d0032;

  public static final int bg_invite = 0x7f0d0033;

  public static final int bg_join_fans_team = 0x7f0d0034;

  public static final int bg_message = 0x7f0d0035;

  public static final int bg_mine = 0x7f0d0036;

  public static final int bg_rank_list = 0x7f0d0037;

  public static final int bg_red_bag_list = 0x7f0d0038;

  public static final int bg_red_envelope = 0x7f0d0039;

  public static final int bg_red_envelope_broadcast = 0x7f0d003a;

  public static final int bg_red_envelope_shadow = 0x7f0d003b;

  public static final int bg_red_notice = 0x7f0d003c;

  public static final int bg_room = 0x7f0d003d;

  public static final int bg_set_wish_gift = 0x7f0d003e;

  public static final int bg_store = 0x7f0d003f;

  public static final int bg_svg_dan_dao = 0x7f0d0040;

  public static final int bg_tv_red_envelope_receive = 0x7f0d0041;

  public static final int bg_update = 0x7f0d0042;

  /**
   * bg_user_* runs 0x0043 through 0x004d with eleven names whose suffixes differ from the eleven
   * numbered bg_host_* suffixes, so the two families cannot share one list of suffixes.
   */
  public static final int bg_user_eight = 0x7f0d0043;

  public static final int bg_user_eighty_seven = 0x7f0d0044;

  public static final int bg_user_fifty_seven = 0x7f0d0045;

  public static final int bg_user_forty_seven = 0x7f0d0046;

  public static final int bg_user_ninety_seven = 0x7f0d0047;

  public static final int bg_user_one_hundred = 0x7f0d0048;

  public static final int bg_user_seventeen = 0x7f0d0049;

  public static final int bg_user_seventy_seven = 0x7f0d004a;

  public static final int bg_user_sixty_seven = 0x7f0d004b;

  public static final int bg_user_thirty_seven = 0x7f0d004c;

  public static final int bg_user_twenty_seven = 0x7f0d004d;

  public static final int bg_waft_big_prize = 0x7f0d004e;

  public static final int bg_waft_function = 0x7f0d004f;

  public static final int bg_waft_game = 0x7f0d0050;

  public static final int bg_waft_send = 0x7f0d0051;

  public static final int block = 0x7f0d0052;

  public static final int camera = 0x7f0d0053;

  public static final int chat = 0x7f0d0054;

  public static final int close = 0x7f0d0055;

  public static final int constellation = 0x7f0d0056;

  public static final int customer = 0x7f0d0057;

  /**
   * default_avatar, default_bg and default_logo share a prefix and therefore sit together at
   * 0x0058, 0x0059 and 0x005a.
   */
  public static final int default_avatar = 0x7f0d0058;

  public static final int default_bg = 0x7f0d0059;

  public static final int default_logo = 0x7f0d005a;

  public static final int edit = 0x7f0d005b;

  public static final int facebook = 0x7f0d005c;

  public static final int female = 0x7f0d005d;

  public static final int female_bg = 0x7f0d005e;

  public static final int first = 0x7f0d005f;

  public static final int follow = 0x7f0d0060;

  public static final int follow_each = 0x7f0d0061;

  public static final int followed = 0x7f0d0062;

  public static final int gender = 0x7f0d0063;

  /**
   * The gift_* names carry numeric ranges, yet _1000 (0x0064) comes before _100_499 (0x0065)
   * because '0' sorts before '_'; the same holds for gift_prize_frame_1000 (0x0066) and _100_499
   * (0x0067).
   */
  public static final int gift_bg_prize_1000 = 0x7f0d0064;

  public static final int gift_bg_prize_100_499 = 0x7f0d0065;

  public static final int gift_prize_frame_1000 = 0x7f0d0066;

  public static final int gift_prize_frame_100_499 = 0x7f0d0067;

  public static final int gift_prize_frame_500_999 = 0x7f0d0068;

  public static final int google = 0x7f0d0069;

  public static final int home = 0x7f0d006a;

  public static final int home_selected = 0x7f0d006b;

  public static final int hot = 0x7f0d006c;

  public static final int ic_add_wish_gift = 0x7f0d006d;

  public static final int ic_apply_on_mic = 0x7f0d006e;

  public static final int ic_audio_integration = 0x7f0d006f;

  public static final int ic_audio_lock = 0x7f0d0070;

  public static final int ic_audio_seat = 0x7f0d0071;

  public static final int ic_clear_jifen = 0x7f0d0072;

  public static final int ic_close_live = 0x7f0d0073;

  public static final int ic_close_mic = 0x7f0d0074;

  public static final int ic_coin_store = 0x7f0d0075;

  public static final int ic_controller_easy_photos = 0x7f0d0076;

  /**
   * ic_dan_dao_big_* (0x0077 to 0x0081) and ic_dan_dao_* (0x0082 to 0x008c) each hold eleven
   * glyphs, the digit words plus x, in the same name order as audio_icon_*. With these values the
   * plain ID is the big ID plus 11; for example, ic_dan_dao_big_five 0x0078 + 0x0b gives
   * ic_dan_dao_five 0x0083.
   */
  public static final int ic_dan_dao_big_eight = 0x7f0d0077;

  public static final int ic_dan_dao_big_five = 0x7f0d0078;

  public static final int ic_dan_dao_big_four = 0x7f0d0079;

  public static final int ic_dan_dao_big_nine = 0x7f0d007a;

  public static final int ic_dan_dao_big_one = 0x7f0d007b;

  public static final int ic_dan_dao_big_seven = 0x7f0d007c;

  public static final int ic_dan_dao_big_six = 0x7f0d007d;

  public static final int ic_dan_dao_big_three = 0x7f0d007e;

  public static final int ic_dan_dao_big_two = 0x7f0d007f;

  public static final int ic_dan_dao_big_x = 0x7f0d0080;

  public static final int ic_dan_dao_big_zero = 0x7f0d0081;

  public static final int ic_dan_dao_eight = 0x7f0d0082;

  public static final int ic_dan_dao_five = 0x7f0d0083;

  public static final int ic_dan_dao_four = 0x7f0d0084;

  public static final int ic_dan_dao_nine = 0x7f0d0085;

  public static final int ic_dan_dao_one = 0x7f0d0086;

  public static final int ic_dan_dao_seven = 0x7f0d0087;

  public static final int ic_dan_dao_six = 0x7f0d0088;

  public static final int ic_dan_dao_three = 0x7f0d0089;

  public static final int ic_dan_dao_two = 0x7f0d008a;

  public static final int ic_dan_dao_x = 0x7f0d008b;

  public static final int ic_dan_dao_zero = 0x7f0d008c;

  public static final int ic_danmu_close = 0x7f0d008d;

  public static final int ic_danmu_open = 0x7f0d008e;

  public static final int ic_delete_easy_photos = 0x7f0d008f;

  public static final int ic_down_seat = 0x7f0d0090;

  public static final int ic_edit_wish_gift_num = 0x7f0d0091;

  public static final int ic_editor_easy_photos = 0x7f0d0092;

  public static final int ic_exclusive_bubble = 0x7f0d0093;

  public static final int ic_exclusive_medal = 0x7f0d0094;

  public static final int ic_fan_club_rule = 0x7f0d0095;

  public static final int ic_finish_password = 0x7f0d0096;

  public static final int ic_invite = 0x7f0d0097;

  public static final int ic_item_fan_club = 0x7f0d0098;

  public static final int ic_join_club_left = 0x7f0d0099;

  public static final int ic_jump_go = 0x7f0d009a;

  /**
   * ic_launcher is entry 0x009b (155); ic_launcher_background, _foreground and _round follow at
   * 0x009c through 0x009e because each extends the same prefix.
   */
  public static final int ic_launcher = 0x7f0d009b;

  public static final int ic_launcher_background = 0x7f0d009c;

  public static final int ic_launcher_foreground = 0x7f0d009d;

  public static final int ic_launcher_round = 0x7f0d009e;

  public static final int ic_left_change = 0x7f0d009f;

  public static final int ic_live = 0x7f0d00a0;

  public static final int ic_live_lock = 0x7f0d00a1;

  /**
   * ic_live_lock1 (0x00a2) sorts right after ic_live_lock (0x00a1) because a name that extends
   * another sorts after it, and ic_live_unlock (0x00a3) follows both.
   */
  public static final int ic_live_lock1 = 0x7f0d00a2;

  public static final int ic_live_unlock = 0x7f0d00a3;

  public static final int ic_lock = 0x7f0d00a4;

  public static final int ic_lucky_best = 0x7f0d00a5;

  public static final int ic_mirror_easy_photos = 0x7f0d00a6;

  public static final int ic_modify_pwd = 0x7f0d00a7;

  public static final int ic_modify_pwd_logo = 0x7f0d00a8;

  public static final int ic_question = 0x7f0d00a9;

  public static final int ic_right_change = 0x7f0d00aa;

  public static final int ic_room_admin = 0x7f0d00ab;

  public static final int ic_rotate_easy_photos = 0x7f0d00ac;

  public static final int ic_selected = 0x7f0d00ad;

  public static final int ic_show_less = 0x7f0d00ae;

  public static final int ic_show_more = 0x7f0d00af;

  public static final int ic_unlock = 0x7f0d00b0;

  public static final int ic_unselected = 0x7f0d00b1;

  public static final int ic_user_type = 0x7f0d00b2;

  public static final int ic_voice = 0x7f0d00b3;

  public static final int ic_waft_big_prize = 0x7f0d00b4;

  public static final int ic_waft_function = 0x7f0d00b5;

  public static final int ic_waft_game = 0x7f0d00b6;

  public static final int ic_waft_send = 0x7f0d00b7;

  public static final int ic_wallet = 0x7f0d00b8;

  public static final int ic_yao_qiing_shangmai = 0x7f0d00b9;

  public static final int icon_account_login = 0x7f0d00ba;

  public static final int icon_agent = 0x7f0d00bb;

  public static final int icon_arrow_right = 0x7f0d00bc;

  public static final int icon_audioing = 0x7f0d00bd;

  public static final int icon_benefit = 0x7f0d00be;

  public static final int icon_big_red_envelope = 0x7f0d00bf;

  public static final int icon_coin = 0x7f0d00c0;

  public static final int icon_coin_pk = 0x7f0d00c1;

  public static final int icon_crown = 0x7f0d00c2;

  public static final int icon_cup = 0x7f0d00c3;

  public static final int icon_custom_service_call = 0x7f0d00c4;

  public static final int icon_custom_service_message = 0x7f0d00c5;

  public static final int icon_diamond = 0x7f0d00c6;

  public static final int icon_edit = 0x7f0d00c7;

  public static final int icon_envelope_num = 0x7f0d00c8;

  public static final int icon_fans = 0x7f0d00c9;

  public static final int icon_game_close = 0x7f0d00ca;

  public static final int icon_help = 0x7f0d00cb;

  public static final int icon_in_fans = 0x7f0d00cc;

  public static final int icon_info_follow = 0x7f0d00cd;

  public static final int icon_join_fans = 0x7f0d00ce;

  public static final int icon_liang_bg = 0x7f0d00cf;

  public static final int icon_link_mic_un_clik = 0x7f0d00d0;

  public static final int icon_link_mic_user = 0x7f0d00d1;

  public static final int icon_living = 0x7f0d00d2;

  public static final int icon_mine_black = 0x7f0d00d3;

  public static final int icon_mine_custom = 0x7f0d00d4;

  public static final int icon_mine_room_manager = 0x7f0d00d5;

  public static final int icon_mine_setting = 0x7f0d00d6;

  public static final int icon_more = 0x7f0d00d7;

  public static final int icon_more_white = 0x7f0d00d8;

  public static final int icon_my_level = 0x7f0d00d9;

  public static final int icon_my_outfit = 0x7f0d00da;

  public static final int icon_my_store = 0x7f0d00db;

  public static final int icon_my_task = 0x7f0d00dc;

  public static final int icon_my_topup = 0x7f0d00dd;

  public static final int icon_my_withdrawal = 0x7f0d00de;

  public static final int icon_notice = 0x7f0d00df;

  public static final int icon_official_bg = 0x7f0d00e0;

  public static final int icon_person_num = 0x7f0d00e1;

  public static final int icon_pk_draw = 0x7f0d00e2;

  public static final int icon_pk_fail = 0x7f0d00e3;

  public static final int icon_pk_mvp = 0x7f0d00e4;

  public static final int icon_pk_pk = 0x7f0d00e5;

  public static final int icon_pk_vs = 0x7f0d00e6;

  public static final int icon_pk_win = 0x7f0d00e7;

  public static final int icon_reach_level = 0x7f0d00e8;

  public static final int icon_red_envelope_not_enough_coin = 0x7f0d00e9;

  public static final int icon_red_envelope_receive = 0x7f0d00ea;

  public static final int icon_refuse_lian_mai = 0x7f0d00eb;

  public static final int icon_report = 0x7f0d00ec;

  public static final int icon_report_white = 0x7f0d00ed;

  public static final int icon_rich_four = 0x7f0d00ee;

  public static final int icon_rich_one = 0x7f0d00ef;

  public static final int icon_rich_three = 0x7f0d00f0;

  public static final int icon_rich_two = 0x7f0d00f1;

  public static final int icon_room_coin = 0x7f0d00f2;

  public static final int icon_search = 0x7f0d00f3;

  /**
   * icon_send_enable (0x00f4) and icon_send_nable (0x00f5) differ by one letter; picking the wrong
   * one still compiles and simply loads the other resource.
   */
  public static final int icon_send_enable = 0x7f0d00f4;

  public static final int icon_send_nable = 0x7f0d00f5;

  public static final int icon_set_read = 0x7f0d00f6;

  public static final int icon_start_live = 0x7f0d00f7;

  public static final int icon_start_live_ban = 0x7f0d00f8;

  public static final int icon_system_message = 0x7f0d00f9;

  public static final int icon_top_right = 0x7f0d00fa;

  public static final int icon_topup = 0x7f0d00fb;

  public static final int icon_upgrade_level_unreach = 0x7f0d00fc;

  public static final int icon_wait_receive = 0x7f0d00fd;

  public static final int info_female = 0x7f0d00fe;

  public static final int info_male = 0x7f0d00ff;

  public static final int item_coin = 0x7f0d0100;

  public static final int item_level = 0x7f0d0101;

  public static final int join_fifteen_logo = 0x7f0d0102;

  public static final int join_fifteen_nineteen = 0x7f0d0103;

  public static final int join_ten_fourteen = 0x7f0d0104;

  public static final int join_ten_logo = 0x7f0d0105;

  public static final int level = 0x7f0d0106;

  /**
   * The levelN fields sort as text: level10 is 0x0107, level100 0x0108, level15 0x0109, up to
   * level98 at 0x0111, so the numbers in the names do not rise with the IDs.
   */
  public static final int level10 = 0x7f0d0107;

  public static final int level100 = 0x7f0d0108;

  public static final int level15 = 0x7f0d0109;

  public static final int level29 = 0x7f0d010a;

  public static final int level38 = 0x7f0d010b;

  public static final int level48 = 0x7f0d010c;

  public static final int level55 = 0x7f0d010d;

  public static final int level65 = 0x7f0d010e;

  public static final int level76 = 0x7f0d010f;

  public static final int level88 = 0x7f0d0110;

  public static final int level98 = 0x7f0d0111;

  /**
   * level_host_* repeats this ordering: level_host_100 is 0x0112, while level_host_8 is 0x011a,
   * after level_host_78. levelbg (0x011d) comes after level_host_99 because '_' (0x5f) sorts
   * before 'b' (0x62).
   */
  public static final int level_host_100 = 0x7f0d0112;

  public static final int level_host_18 = 0x7f0d0113;

  public static final int level_host_28 = 0x7f0d0114;

  public static final int level_host_38 = 0x7f0d0115;

  public static final int level_host_48 = 0x7f0d0116;

  public static final int level_host_58 = 0x7f0d0117;

  public static final int level_host_68 = 0x7f0d0118;

  public static final int level_host_78 = 0x7f0d0119;

  public static final int level_host_8 = 0x7f0d011a;

  public static final int level_host_89 = 0x7f0d011b;

  public static final int level_host_99 = 0x7f0d011c;

  public static final int levelbg = 0x7f0d011d;

  public static final int like_four = 0x7f0d011e;

  public static final int like_one = 0x7f0d011f;

  public static final int like_three = 0x7f0d0120;

  public static final int like_two = 0x7f0d0121;

  public static final int live_chat = 0x7f0d0122;

  public static final int live_contribute = 0x7f0d0123;

  public static final int live_game = 0x7f0d0124;

  public static final int live_gift = 0x7f0d0125;

  public static final int live_icon_report = 0x7f0d0126;

  public static final int live_lianmai_user = 0x7f0d0127;

  public static final int live_link_mic = 0x7f0d0128;

  public static final int live_message = 0x7f0d0129;

  public static final int live_more = 0x7f0d012a;

  public static final int live_mute = 0x7f0d012b;

  public static final int live_mute_white = 0x7f0d012c;

  public static final int live_notice = 0x7f0d012d;

  public static final int live_pk = 0x7f0d012e;

  public static final int live_share = 0x7f0d012f;

  public static final int live_unmute = 0x7f0d0130;

  public static final int live_unmute_white = 0x7f0d0131;

  /**
   * male (0x0132) and male_bg (0x0133) pair the same way as female (0x005d) and female_bg
   * (0x005e), while info_female and info_male sit apart at 0x00fe and 0x00ff.
   */
  public static final int male = 0x7f0d0132;

  public static final int male_bg = 0x7f0d0133;

  public static final int message = 0x7f0d0134;

  public static final int message_selected = 0x7f0d0135;

  public static final int mirror = 0x7f0d0136;

  public static final int more = 0x7f0d0137;

  public static final int more_small = 0x7f0d0138;

  public static final int my = 0x7f0d0139;

  public static final int my_selected = 0x7f0d013a;

  public static final int notice = 0x7f0d013b;

  public static final int onlive = 0x7f0d013c;

  public static final int pk_icon_search = 0x7f0d013d;

  /**
   * ranklist_one, ranklist_three and ranklist_two take 0x013e, 0x013f and 0x0140, so the name for
   * rank two holds the highest of the three IDs. first (0x005f), second (0x0145) and third
   * (0x0154) are spread apart for the same reason.
   */
  public static final int ranklist_one = 0x7f0d013e;

  public static final int ranklist_three = 0x7f0d013f;

  public static final int ranklist_two = 0x7f0d0140;

  public static final int remove = 0x7f0d0141;

  public static final int room_camera = 0x7f0d0142;

  public static final int save = 0x7f0d0143;

  public static final int search = 0x7f0d0144;

  public static final int second = 0x7f0d0145;

  public static final int send = 0x7f0d0146;

  public static final int shadow = 0x7f0d0147;

  /**
   * The share_* entries run 0x0148 through 0x014d, one per target name, in name order.
   */
  public static final int share_copy = 0x7f0d0148;

  public static final int share_facebook = 0x7f0d0149;

  public static final int share_instagram = 0x7f0d014a;

  public static final int share_line = 0x7f0d014b;

  public static final int share_twitter = 0x7f0d014c;

  public static final int share_whatsapp = 0x7f0d014d;

  public static final int sign = 0x7f0d014e;

  /**
   * state_empty, state_error and state_error_empty take 0x014f to 0x0151. As constant expressions
   * they can serve as switch case labels, which Java permits only for constants like these.
   */
  public static final int state_empty = 0x7f0d014f;

  public static final int state_error = 0x7f0d0150;

  public static final int state_error_empty = 0x7f0d0151;

  /**
   * switch_off (0x0152) and switch_on (0x0153) are separate IDs with no on/off bit in the value,
   * so toggling code has to choose one field or the other.
   */
  public static final int switch_off = 0x7f0d0152;

  public static final int switch_on = 0x7f0d0153;

  public static final int third = 0x7f0d0154;

  public static final int topup = 0x7f0d0155;

  public static final int vip = 0x7f0d0156;

  public static final int win_1_50_prize = 0x7f0d0157;

  /**
   * wish_gift is the last entry, at index 0x0158 = 344, so every index from 0 through 344 is used,
   * one per field, for 345 fields.
   */
  public static final int wish_gift = 0x7f0d0158;

  /**
   * A private constructor stops instantiation; an instance would add nothing, since every member
   * is a static constant.
   */
  private R$mipmap() {}
}
