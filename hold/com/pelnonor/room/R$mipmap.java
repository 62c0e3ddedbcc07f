/*
 * Maps each mipmap image resource name to the int ID that Android resource APIs, such as
 * ImageView.setImageResource or Resources.getDrawable, take in place of the image itself. Each
 * member is a public static final int with a literal value, so callers read it as R$mipmap.name
 * with no instance and no setup, and nothing here changes at run time. The fields are in name
 * order, and their values rise in that same order but with gaps. A compile-time constant like
 * these is copied into every class that reads it, so a changed value reaches a caller only when
 * that caller is recompiled.
 */
package com.pelnonor.room;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; it serves
 * only as a namespace for the ID constants below.
 */
public final class R$mipmap {
    /**
     * Values rise by one per field in name order and skip numbers that no field here declares, so
     * code must use each constant by name rather than work out a neighbour's ID by adding to this
     * one.
     */
    public static final int audio_default_bg = 2131558401;
    /**
     * The digit icons are ordered by spelled name, not by number: audio_icon_eight is 2131558402
     * and audio_icon_zero is 2131558412, so audio_icon_zero + 1 gives 2131558413, which is back,
     * not audio_icon_one; a digit-to-icon lookup has to list the eleven constants explicitly, for
     * instance in an array indexed by digit.
     */
    public static final int audio_icon_eight = 2131558402;
    public static final int audio_icon_five = 2131558403;
    public static final int audio_icon_four = 2131558404;
    public static final int audio_icon_nine = 2131558405;
    public static final int audio_icon_one = 2131558406;
    public static final int audio_icon_seven = 2131558407;
    public static final int audio_icon_six = 2131558408;
    public static final int audio_icon_three = 2131558409;
    public static final int audio_icon_two = 2131558410;
    public static final int audio_icon_x = 2131558411;
    public static final int audio_icon_zero = 2131558412;
    public static final int back = 2131558413;
    public static final int back_white = 2131558414;
    public static final int benefit_close = 2131558415;
    public static final int benefit_coin = 2131558416;
    public static final int benefit_effects = 2131558417;
    public static final int benefit_medal = 2131558418;
    public static final int benefit_title = 2131558419;
    /**
     * bg_benefit is 2131558421 while benefit_title is 2131558419, so 2131558420 belongs to no
     * field here; gaps like this recur below, for example 2131558483 between block and chat, and
     * are another reason never to compute one ID from another by offset.
     */
    public static final int bg_benefit = 2131558421;
    public static final int bg_close_live = 2131558423;
    public static final int bg_dan_dao_one = 2131558424;
    public static final int bg_dan_dao_two = 2131558425;
    /**
     * The fans club backgrounds are ten names ending in eight (eight, eighteen, twenty_eight up to
     * ninety_eight) plus one_hundred; because sorting is by spelling, eighty_eight sits before
     * fifty_eight, so a level-to-background mapping has to pick by threshold explicitly rather
     * than by position in this list.
     */
    public static final int bg_fans_club_eight = 2131558427;
    public static final int bg_fans_club_eighteen = 2131558428;
    public static final int bg_fans_club_eighty_eight = 2131558429;
    public static final int bg_fans_club_fifty_eight = 2131558430;
    public static final int bg_fans_club_forty_eight = 2131558431;
    public static final int bg_fans_club_ninety_eight = 2131558432;
    public static final int bg_fans_club_one_hundred = 2131558433;
    public static final int bg_fans_club_seventy_eight = 2131558434;
    public static final int bg_fans_club_sixty_eight = 2131558435;
    public static final int bg_fans_club_thirty_eight = 2131558436;
    public static final int bg_fans_club_twenty_eight = 2131558437;
    public static final int bg_home = 2131558438;
    /**
     * The host backgrounds use the same eleven endings as the fans club set, but bg_host_level_up
     * falls between forty_eight and ninety_eight by spelling, so the run is broken:
     * bg_host_forty_eight is 2131558443, bg_host_level_up 2131558444 and bg_host_ninety_eight
     * 2131558445.
     */
    public static final int bg_host_eight = 2131558439;
    public static final int bg_host_eighteen = 2131558440;
    public static final int bg_host_eighty_eight = 2131558441;
    public static final int bg_host_fifty_eight = 2131558442;
    public static final int bg_host_forty_eight = 2131558443;
    public static final int bg_host_level_up = 2131558444;
    public static final int bg_host_ninety_eight = 2131558445;
    public static final int bg_host_one_hundred = 2131558446;
    public static final int bg_host_seventy_eight = 2131558447;
    public static final int bg_host_sixty_eight = 2131558448;
    public static final int bg_host_thirty_eight = 2131558449;
    public static final int bg_host_twenty_eight = 2131558450;
    public static final int bg_invite = 2131558451;
    public static final int bg_join_fans_team = 2131558452;
    public static final int bg_message = 2131558453;
    public static final int bg_mine = 2131558454;
    public static final int bg_rank_list = 2131558455;
    public static final int bg_red_bag_list = 2131558456;
    public static final int bg_red_envelope = 2131558457;
    public static final int bg_red_envelope_broadcast = 2131558458;
    public static final int bg_red_envelope_shadow = 2131558459;
    public static final int bg_red_notice = 2131558460;
    public static final int bg_room = 2131558461;
    public static final int bg_set_wish_gift = 2131558462;
    public static final int bg_store = 2131558463;
    public static final int bg_svg_dan_dao = 2131558464;
    public static final int bg_tv_red_envelope_receive = 2131558465;
    public static final int bg_update = 2131558466;
    /**
     * The user backgrounds end in seven (seventeen, twenty_seven up to ninety_seven) together with
     * bg_user_eight and bg_user_one_hundred, eleven fields in all, so their endings do not line up
     * with the fans club or host sets and each set needs its own lookup.
     */
    public static final int bg_user_eight = 2131558467;
    public static final int bg_user_eighty_seven = 2131558468;
    public static final int bg_user_fifty_seven = 2131558469;
    public static final int bg_user_forty_seven = 2131558470;
    public static final int bg_user_ninety_seven = 2131558471;
    public static final int bg_user_one_hundred = 2131558472;
    public static final int bg_user_seventeen = 2131558473;
    public static final int bg_user_seventy_seven = 2131558474;
    public static final int bg_user_sixty_seven = 2131558475;
    public static final int bg_user_thirty_seven = 2131558476;
    public static final int bg_user_twenty_seven = 2131558477;
    public static final int bg_waft_big_prize = 2131558478;
    public static final int bg_waft_function = 2131558479;
    public static final int bg_waft_game = 2131558480;
    public static final int bg_waft_send = 2131558481;
    public static final int block = 2131558482;
    public static final int chat = 2131558484;
    public static final int close = 2131558485;
    public static final int default_avatar = 2131558488;
    public static final int female = 2131558493;
    public static final int first = 2131558495;
    public static final int follow = 2131558496;
    public static final int follow_each = 2131558497;
    public static final int followed = 2131558498;
    /**
     * The prize artwork is split by the range written in each name: frames exist for 100_499,
     * 500_999 and 1000, while backgrounds exist only for 100_499 and 1000, so code choosing a
     * background for the 500_999 range gets no ID from this class.
     */
    public static final int gift_bg_prize_1000 = 2131558500;
    public static final int gift_bg_prize_100_499 = 2131558501;
    public static final int gift_prize_frame_1000 = 2131558502;
    public static final int gift_prize_frame_100_499 = 2131558503;
    public static final int gift_prize_frame_500_999 = 2131558504;
    public static final int hot = 2131558508;
    public static final int ic_add_wish_gift = 2131558509;
    public static final int ic_apply_on_mic = 2131558510;
    public static final int ic_audio_integration = 2131558511;
    public static final int ic_audio_lock = 2131558512;
    public static final int ic_audio_seat = 2131558513;
    public static final int ic_clear_jifen = 2131558514;
    public static final int ic_close_live = 2131558515;
    public static final int ic_close_mic = 2131558516;
    public static final int ic_controller_easy_photos = 2131558518;
    /**
     * The big and small ic_dan_dao digit sets follow the same spelled-name order as the audio
     * icons, each running eleven consecutive IDs from eight to zero; ic_dan_dao_big_zero is
     * 2131558529 and ic_dan_dao_eight starts the small set at 2131558530.
     */
    public static final int ic_dan_dao_big_eight = 2131558519;
    public static final int ic_dan_dao_big_five = 2131558520;
    public static final int ic_dan_dao_big_four = 2131558521;
    public static final int ic_dan_dao_big_nine = 2131558522;
    public static final int ic_dan_dao_big_one = 2131558523;
    public static final int ic_dan_dao_big_seven = 2131558524;
    public static final int ic_dan_dao_big_six = 2131558525;
    public static final int ic_dan_dao_big_three = 2131558526;
    public static final int ic_dan_dao_big_two = 2131558527;
    public static final int ic_dan_dao_big_x = 2131558528;
    public static final int ic_dan_dao_big_zero = 2131558529;
    public static final int ic_dan_dao_eight = 2131558530;
    public static final int ic_dan_dao_five = 2131558531;
    public static final int ic_dan_dao_four = 2131558532;
    public static final int ic_dan_dao_nine = 2131558533;
    public static final int ic_dan_dao_one = 2131558534;
    public static final int ic_dan_dao_seven = 2131558535;
    public static final int ic_dan_dao_six = 2131558536;
    public static final int ic_dan_dao_three = 2131558537;
    public static final int ic_dan_dao_two = 2131558538;
    public static final int ic_dan_dao_x = 2131558539;
    public static final int ic_dan_dao_zero = 2131558540;
    public static final int ic_danmu_close = 2131558541;
    public static final int ic_danmu_open = 2131558542;
    public static final int ic_delete_easy_photos = 2131558543;
    public static final int ic_down_seat = 2131558544;
    public static final int ic_edit_wish_gift_num = 2131558545;
    public static final int ic_editor_easy_photos = 2131558546;
    public static final int ic_exclusive_bubble = 2131558547;
    public static final int ic_exclusive_medal = 2131558548;
    public static final int ic_fan_club_rule = 2131558549;
    public static final int ic_finish_password = 2131558550;
    public static final int ic_invite = 2131558551;
    public static final int ic_item_fan_club = 2131558552;
    public static final int ic_join_club_left = 2131558553;
    public static final int ic_jump_go = 2131558554;
    public static final int ic_left_change = 2131558559;
    public static final int ic_live_lock1 = 2131558562;
    public static final int ic_live_unlock = 2131558563;
    public static final int ic_lock = 2131558564;
    public static final int ic_lucky_best = 2131558565;
    public static final int ic_mirror_easy_photos = 2131558566;
    public static final int ic_question = 2131558569;
    public static final int ic_right_change = 2131558570;
    public static final int ic_room_admin = 2131558571;
    public static final int ic_rotate_easy_photos = 2131558572;
    public static final int ic_selected = 2131558573;
    public static final int ic_unlock = 2131558576;
    public static final int ic_unselected = 2131558577;
    public static final int ic_user_type = 2131558578;
    public static final int ic_waft_big_prize = 2131558580;
    public static final int ic_waft_function = 2131558581;
    public static final int ic_waft_game = 2131558582;
    public static final int ic_waft_send = 2131558583;
    public static final int ic_wallet = 2131558584;
    public static final int ic_yao_qiing_shangmai = 2131558585;
    public static final int icon_agent = 2131558587;
    public static final int icon_arrow_right = 2131558588;
    public static final int icon_audioing = 2131558589;
    public static final int icon_benefit = 2131558590;
    public static final int icon_big_red_envelope = 2131558591;
    public static final int icon_coin = 2131558592;
    public static final int icon_coin_pk = 2131558593;
    public static final int icon_crown = 2131558594;
    public static final int icon_cup = 2131558595;
    public static final int icon_diamond = 2131558598;
    public static final int icon_envelope_num = 2131558600;
    public static final int icon_fans = 2131558601;
    public static final int icon_game_close = 2131558602;
    public static final int icon_help = 2131558603;
    public static final int icon_in_fans = 2131558604;
    public static final int icon_info_follow = 2131558605;
    public static final int icon_join_fans = 2131558606;
    public static final int icon_liang_bg = 2131558607;
    public static final int icon_link_mic_un_clik = 2131558608;
    public static final int icon_link_mic_user = 2131558609;
    public static final int icon_living = 2131558610;
    public static final int icon_more = 2131558615;
    public static final int icon_more_white = 2131558616;
    public static final int icon_notice = 2131558623;
    public static final int icon_official_bg = 2131558624;
    public static final int icon_person_num = 2131558625;
    public static final int icon_pk_draw = 2131558626;
    public static final int icon_pk_fail = 2131558627;
    public static final int icon_pk_mvp = 2131558628;
    public static final int icon_pk_pk = 2131558629;
    public static final int icon_pk_vs = 2131558630;
    public static final int icon_pk_win = 2131558631;
    public static final int icon_reach_level = 2131558632;
    public static final int icon_red_envelope_not_enough_coin = 2131558633;
    public static final int icon_red_envelope_receive = 2131558634;
    public static final int icon_refuse_lian_mai = 2131558635;
    public static final int icon_report = 2131558636;
    public static final int icon_report_white = 2131558637;
    public static final int icon_room_coin = 2131558642;
    public static final int icon_send_enable = 2131558644;
    /**
     * icon_send_enable and icon_send_nable are distinct IDs, 2131558644 and 2131558645, whose
     * names differ by only a few letters, so using one in place of the other still compiles.
     */
    public static final int icon_send_nable = 2131558645;
    public static final int icon_start_live_ban = 2131558648;
    public static final int icon_topup = 2131558651;
    public static final int icon_upgrade_level_unreach = 2131558652;
    public static final int icon_wait_receive = 2131558653;
    public static final int info_female = 2131558654;
    public static final int info_male = 2131558655;
    public static final int item_coin = 2131558656;
    /**
     * The join_ constants spell their numbers out, so sorting puts fifteen before ten and
     * join_fifteen_logo has the lowest value of the four.
     */
    public static final int join_fifteen_logo = 2131558658;
    public static final int join_fifteen_nineteen = 2131558659;
    public static final int join_ten_fourteen = 2131558660;
    public static final int join_ten_logo = 2131558661;
    /**
     * The level icons are sorted as text, so level100 (2131558664) sits between level10
     * (2131558663) and level15 (2131558665); choosing an icon for a numeric level means comparing
     * against the numbers in the names, not walking these IDs in value order.
     */
    public static final int level10 = 2131558663;
    public static final int level100 = 2131558664;
    public static final int level15 = 2131558665;
    public static final int level29 = 2131558666;
    public static final int level38 = 2131558667;
    public static final int level48 = 2131558668;
    public static final int level55 = 2131558669;
    public static final int level65 = 2131558670;
    public static final int level76 = 2131558671;
    public static final int level88 = 2131558672;
    public static final int level98 = 2131558673;
    /**
     * The host level icons sort the same way, with level_host_100 first and level_host_8 near the
     * end at 2131558682; of these eleven names the upper ones are level_host_89 and level_host_99
     * where bg_host uses eighty_eight and ninety_eight, so the two sets cannot share one
     * name-derived key.
     */
    public static final int level_host_100 = 2131558674;
    public static final int level_host_18 = 2131558675;
    public static final int level_host_28 = 2131558676;
    public static final int level_host_38 = 2131558677;
    public static final int level_host_48 = 2131558678;
    public static final int level_host_58 = 2131558679;
    public static final int level_host_68 = 2131558680;
    public static final int level_host_78 = 2131558681;
    public static final int level_host_8 = 2131558682;
    public static final int level_host_89 = 2131558683;
    public static final int level_host_99 = 2131558684;
    /**
     * The like images sort as four, one, three, two, so code that steps through them in numeric
     * order must list them in that order itself.
     */
    public static final int like_four = 2131558686;
    public static final int like_one = 2131558687;
    public static final int like_three = 2131558688;
    public static final int like_two = 2131558689;
    public static final int live_chat = 2131558690;
    public static final int live_contribute = 2131558691;
    public static final int live_game = 2131558692;
    public static final int live_gift = 2131558693;
    public static final int live_icon_report = 2131558694;
    public static final int live_lianmai_user = 2131558695;
    public static final int live_link_mic = 2131558696;
    public static final int live_message = 2131558697;
    public static final int live_more = 2131558698;
    public static final int live_mute = 2131558699;
    public static final int live_mute_white = 2131558700;
    public static final int live_notice = 2131558701;
    public static final int live_pk = 2131558702;
    public static final int live_share = 2131558703;
    public static final int live_unmute = 2131558704;
    public static final int live_unmute_white = 2131558705;
    public static final int male = 2131558706;
    public static final int mirror = 2131558710;
    public static final int more = 2131558711;
    public static final int more_small = 2131558712;
    public static final int notice = 2131558715;
    public static final int onlive = 2131558716;
    public static final int pk_icon_search = 2131558717;
    /**
     * Rank badges sort as one, three, two: ranklist_two is 2131558720, above ranklist_three at
     * 2131558719.
     */
    public static final int ranklist_one = 2131558718;
    public static final int ranklist_three = 2131558719;
    public static final int ranklist_two = 2131558720;
    public static final int room_camera = 2131558722;
    public static final int second = 2131558725;
    public static final int send = 2131558726;
    public static final int share_copy = 2131558728;
    public static final int share_facebook = 2131558729;
    public static final int share_instagram = 2131558730;
    public static final int share_line = 2131558731;
    public static final int share_twitter = 2131558732;
    public static final int share_whatsapp = 2131558733;
    /**
     * state_empty, state_error and state_error_empty are three separate IDs; a view showing an
     * empty or error state must pick among them itself.
     */
    public static final int state_empty = 2131558735;
    public static final int state_error = 2131558736;
    public static final int state_error_empty = 2131558737;
    public static final int third = 2131558740;
    public static final int vip = 2131558742;
    public static final int win_1_50_prize = 2131558743;
    public static final int wish_gift = 2131558744;

    /**
     * Private so no instance can be created; every member is static and read through the class
     * name.
     */
    private R$mipmap() {}
}
