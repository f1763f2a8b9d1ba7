package gs.fontawesome;

@SuppressWarnings("all")
public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_glyph_brands_500px = 0x7f080154;

    public static final int ic_glyph_brands_accessible_icon = 0x7f080155;

    public static final int ic_glyph_brands_accusoft = 0x7f080156;

    public static final int ic_glyph_brands_adn = 0x7f080157;

    public static final int ic_glyph_brands_adversal = 0x7f080158;

    public static final int ic_glyph_brands_affiliatetheme = 0x7f080159;

    public static final int ic_glyph_brands_algolia = 0x7f08015a;

    public static final int ic_glyph_brands_amazon = 0x7f08015b;

    public static final int ic_glyph_brands_amazon_pay = 0x7f08015c;

    public static final int ic_glyph_brands_amilia = 0x7f08015d;

    public static final int ic_glyph_brands_android = 0x7f08015e;

    public static final int ic_glyph_brands_angellist = 0x7f08015f;

    public static final int ic_glyph_brands_angrycreative = 0x7f080160;

    public static final int ic_glyph_brands_angular = 0x7f080161;

    public static final int ic_glyph_brands_app_store = 0x7f080162;

    public static final int ic_glyph_brands_app_store_ios = 0x7f080163;

    public static final int ic_glyph_brands_apper = 0x7f080164;

    public static final int ic_glyph_brands_apple = 0x7f080165;

    public static final int ic_glyph_brands_apple_pay = 0x7f080166;

    public static final int ic_glyph_brands_asymmetrik = 0x7f080167;

    public static final int ic_glyph_brands_audible = 0x7f080168;

    public static final int ic_glyph_brands_autoprefixer = 0x7f080169;

    public static final int ic_glyph_brands_avianex = 0x7f08016a;

    public static final int ic_glyph_brands_aviato = 0x7f08016b;

    public static final int ic_glyph_brands_aws = 0x7f08016c;

    public static final int ic_glyph_brands_bandcamp = 0x7f08016d;

    public static final int ic_glyph_brands_behance = 0x7f08016e;

    public static final int ic_glyph_brands_behance_square = 0x7f08016f;

    public static final int ic_glyph_brands_bimobject = 0x7f080170;

    public static final int ic_glyph_brands_bitbucket = 0x7f080171;

    public static final int ic_glyph_brands_bitcoin = 0x7f080172;

    public static final int ic_glyph_brands_bity = 0x7f080173;

    public static final int ic_glyph_brands_black_tie = 0x7f080174;

    public static final int ic_glyph_brands_blackberry = 0x7f080175;

    public static final int ic_glyph_brands_blogger = 0x7f080176;

    public static final int ic_glyph_brands_blogger_b = 0x7f080177;

    public static final int ic_glyph_brands_bluetooth = 0x7f080178;

    public static final int ic_glyph_brands_bluetooth_b = 0x7f080179;

    public static final int ic_glyph_brands_btc = 0x7f08017a;

    public static final int ic_glyph_brands_buromobelexperte = 0x7f08017b;

    public static final int ic_glyph_brands_buysellads = 0x7f08017c;

    public static final int ic_glyph_brands_cc_amazon_pay = 0x7f08017d;

    public static final int ic_glyph_brands_cc_amex = 0x7f08017e;

    public static final int ic_glyph_brands_cc_apple_pay = 0x7f08017f;

    public static final int ic_glyph_brands_cc_diners_club = 0x7f080180;

    public static final int ic_glyph_brands_cc_discover = 0x7f080181;

    public static final int ic_glyph_brands_cc_jcb = 0x7f080182;

    public static final int ic_glyph_brands_cc_mastercard = 0x7f080183;

    public static final int ic_glyph_brands_cc_paypal = 0x7f080184;

    public static final int ic_glyph_brands_cc_stripe = 0x7f080185;

    public static final int ic_glyph_brands_cc_visa = 0x7f080186;

    public static final int ic_glyph_brands_centercode = 0x7f080187;

    public static final int ic_glyph_brands_chrome = 0x7f080188;

    public static final int ic_glyph_brands_cloudscale = 0x7f080189;

    public static final int ic_glyph_brands_cloudsmith = 0x7f08018a;

    public static final int ic_glyph_brands_cloudversify = 0x7f08018b;

    public static final int ic_glyph_brands_codepen = 0x7f08018c;

    public static final int ic_glyph_brands_codiepie = 0x7f08018d;

    public static final int ic_glyph_brands_connectdevelop = 0x7f08018e;

    public static final int ic_glyph_brands_contao = 0x7f08018f;

    public static final int ic_glyph_brands_cpanel = 0x7f080190;

    public static final int ic_glyph_brands_creative_commons = 0x7f080191;

    public static final int ic_glyph_brands_css3 = 0x7f080192;

    public static final int ic_glyph_brands_css3_alt = 0x7f080193;

    public static final int ic_glyph_brands_cuttlefish = 0x7f080194;

    public static final int ic_glyph_brands_d_and_d = 0x7f080195;

    public static final int ic_glyph_brands_dashcube = 0x7f080196;

    public static final int ic_glyph_brands_delicious = 0x7f080197;

    public static final int ic_glyph_brands_deploydog = 0x7f080198;

    public static final int ic_glyph_brands_deskpro = 0x7f080199;

    public static final int ic_glyph_brands_deviantart = 0x7f08019a;

    public static final int ic_glyph_brands_digg = 0x7f08019b;

    public static final int ic_glyph_brands_digital_ocean = 0x7f08019c;

    public static final int ic_glyph_brands_discord = 0x7f08019d;

    public static final int ic_glyph_brands_discourse = 0x7f08019e;

    public static final int ic_glyph_brands_dochub = 0x7f08019f;

    public static final int ic_glyph_brands_docker = 0x7f0801a0;

    public static final int ic_glyph_brands_draft2digital = 0x7f0801a1;

    public static final int ic_glyph_brands_dribbble = 0x7f0801a2;

    public static final int ic_glyph_brands_dribbble_square = 0x7f0801a3;

    public static final int ic_glyph_brands_dropbox = 0x7f0801a4;

    public static final int ic_glyph_brands_drupal = 0x7f0801a5;

    public static final int ic_glyph_brands_dyalog = 0x7f0801a6;

    public static final int ic_glyph_brands_earlybirds = 0x7f0801a7;

    public static final int ic_glyph_brands_edge = 0x7f0801a8;

    public static final int ic_glyph_brands_elementor = 0x7f0801a9;

    public static final int ic_glyph_brands_ember = 0x7f0801aa;

    public static final int ic_glyph_brands_empire = 0x7f0801ab;

    public static final int ic_glyph_brands_envira = 0x7f0801ac;

    public static final int ic_glyph_brands_erlang = 0x7f0801ad;

    public static final int ic_glyph_brands_ethereum = 0x7f0801ae;

    public static final int ic_glyph_brands_etsy = 0x7f0801af;

    public static final int ic_glyph_brands_expeditedssl = 0x7f0801b0;

    public static final int ic_glyph_brands_facebook = 0x7f0801b1;

    public static final int ic_glyph_brands_facebook_f = 0x7f0801b2;

    public static final int ic_glyph_brands_facebook_messenger = 0x7f0801b3;

    public static final int ic_glyph_brands_facebook_square = 0x7f0801b4;

    public static final int ic_glyph_brands_firefox = 0x7f0801b5;

    public static final int ic_glyph_brands_first_order = 0x7f0801b6;

    public static final int ic_glyph_brands_firstdraft = 0x7f0801b7;

    public static final int ic_glyph_brands_flickr = 0x7f0801b8;

    public static final int ic_glyph_brands_flipboard = 0x7f0801b9;

    public static final int ic_glyph_brands_fly = 0x7f0801ba;

    public static final int ic_glyph_brands_font_awesome = 0x7f0801bb;

    public static final int ic_glyph_brands_font_awesome_alt = 0x7f0801bc;

    public static final int ic_glyph_brands_font_awesome_flag = 0x7f0801bd;

    public static final int ic_glyph_brands_fonticons = 0x7f0801be;

    public static final int ic_glyph_brands_fonticons_fi = 0x7f0801bf;

    public static final int ic_glyph_brands_fort_awesome = 0x7f0801c0;

    public static final int ic_glyph_brands_fort_awesome_alt = 0x7f0801c1;

    public static final int ic_glyph_brands_forumbee = 0x7f0801c2;

    public static final int ic_glyph_brands_foursquare = 0x7f0801c3;

    public static final int ic_glyph_brands_free_code_camp = 0x7f0801c4;

    public static final int ic_glyph_brands_freebsd = 0x7f0801c5;

    public static final int ic_glyph_brands_get_pocket = 0x7f0801c6;

    public static final int ic_glyph_brands_gg = 0x7f0801c7;

    public static final int ic_glyph_brands_gg_circle = 0x7f0801c8;

    public static final int ic_glyph_brands_git = 0x7f0801c9;

    public static final int ic_glyph_brands_git_square = 0x7f0801ca;

    public static final int ic_glyph_brands_github = 0x7f0801cb;

    public static final int ic_glyph_brands_github_alt = 0x7f0801cc;

    public static final int ic_glyph_brands_github_square = 0x7f0801cd;

    public static final int ic_glyph_brands_gitkraken = 0x7f0801ce;

    public static final int ic_glyph_brands_gitlab = 0x7f0801cf;

    public static final int ic_glyph_brands_gitter = 0x7f0801d0;

    public static final int ic_glyph_brands_glide = 0x7f0801d1;

    public static final int ic_glyph_brands_glide_g = 0x7f0801d2;

    public static final int ic_glyph_brands_gofore = 0x7f0801d3;

    public static final int ic_glyph_brands_goodreads = 0x7f0801d4;

    public static final int ic_glyph_brands_goodreads_g = 0x7f0801d5;

    public static final int ic_glyph_brands_google = 0x7f0801d6;

    public static final int ic_glyph_brands_google_drive = 0x7f0801d7;

    public static final int ic_glyph_brands_google_play = 0x7f0801d8;

    public static final int ic_glyph_brands_google_plus = 0x7f0801d9;

    public static final int ic_glyph_brands_google_plus_g = 0x7f0801da;

    public static final int ic_glyph_brands_google_plus_square = 0x7f0801db;

    public static final int ic_glyph_brands_google_wallet = 0x7f0801dc;

    public static final int ic_glyph_brands_gratipay = 0x7f0801dd;

    public static final int ic_glyph_brands_grav = 0x7f0801de;

    public static final int ic_glyph_brands_gripfire = 0x7f0801df;

    public static final int ic_glyph_brands_grunt = 0x7f0801e0;

    public static final int ic_glyph_brands_gulp = 0x7f0801e1;

    public static final int ic_glyph_brands_hacker_news = 0x7f0801e2;

    public static final int ic_glyph_brands_hacker_news_square = 0x7f0801e3;

    public static final int ic_glyph_brands_hips = 0x7f0801e4;

    public static final int ic_glyph_brands_hire_a_helper = 0x7f0801e5;

    public static final int ic_glyph_brands_hooli = 0x7f0801e6;

    public static final int ic_glyph_brands_hotjar = 0x7f0801e7;

    public static final int ic_glyph_brands_houzz = 0x7f0801e8;

    public static final int ic_glyph_brands_html5 = 0x7f0801e9;

    public static final int ic_glyph_brands_hubspot = 0x7f0801ea;

    public static final int ic_glyph_brands_imdb = 0x7f0801eb;

    public static final int ic_glyph_brands_instagram = 0x7f0801ec;

    public static final int ic_glyph_brands_internet_explorer = 0x7f0801ed;

    public static final int ic_glyph_brands_ioxhost = 0x7f0801ee;

    public static final int ic_glyph_brands_itunes = 0x7f0801ef;

    public static final int ic_glyph_brands_itunes_note = 0x7f0801f0;

    public static final int ic_glyph_brands_jenkins = 0x7f0801f1;

    public static final int ic_glyph_brands_joget = 0x7f0801f2;

    public static final int ic_glyph_brands_joomla = 0x7f0801f3;

    public static final int ic_glyph_brands_js = 0x7f0801f4;

    public static final int ic_glyph_brands_js_square = 0x7f0801f5;

    public static final int ic_glyph_brands_jsfiddle = 0x7f0801f6;

    public static final int ic_glyph_brands_keycdn = 0x7f0801f7;

    public static final int ic_glyph_brands_kickstarter = 0x7f0801f8;

    public static final int ic_glyph_brands_kickstarter_k = 0x7f0801f9;

    public static final int ic_glyph_brands_korvue = 0x7f0801fa;

    public static final int ic_glyph_brands_laravel = 0x7f0801fb;

    public static final int ic_glyph_brands_lastfm = 0x7f0801fc;

    public static final int ic_glyph_brands_lastfm_square = 0x7f0801fd;

    public static final int ic_glyph_brands_leanpub = 0x7f0801fe;

    public static final int ic_glyph_brands_less = 0x7f0801ff;

    public static final int ic_glyph_brands_line = 0x7f080200;

    public static final int ic_glyph_brands_linkedin = 0x7f080201;

    public static final int ic_glyph_brands_linkedin_in = 0x7f080202;

    public static final int ic_glyph_brands_linode = 0x7f080203;

    public static final int ic_glyph_brands_linux = 0x7f080204;

    public static final int ic_glyph_brands_lyft = 0x7f080205;

    public static final int ic_glyph_brands_magento = 0x7f080206;

    public static final int ic_glyph_brands_maxcdn = 0x7f080207;

    public static final int ic_glyph_brands_medapps = 0x7f080208;

    public static final int ic_glyph_brands_medium = 0x7f080209;

    public static final int ic_glyph_brands_medium_m = 0x7f08020a;

    public static final int ic_glyph_brands_medrt = 0x7f08020b;

    public static final int ic_glyph_brands_meetup = 0x7f08020c;

    public static final int ic_glyph_brands_microsoft = 0x7f08020d;

    public static final int ic_glyph_brands_mix = 0x7f08020e;

    public static final int ic_glyph_brands_mixcloud = 0x7f08020f;

    public static final int ic_glyph_brands_mizuni = 0x7f080210;

    public static final int ic_glyph_brands_modx = 0x7f080211;

    public static final int ic_glyph_brands_monero = 0x7f080212;

    public static final int ic_glyph_brands_napster = 0x7f080213;

    public static final int ic_glyph_brands_nintendo_switch = 0x7f080214;

    public static final int ic_glyph_brands_node = 0x7f080215;

    public static final int ic_glyph_brands_node_js = 0x7f080216;

    public static final int ic_glyph_brands_npm = 0x7f080217;

    public static final int ic_glyph_brands_ns8 = 0x7f080218;

    public static final int ic_glyph_brands_nutritionix = 0x7f080219;

    public static final int ic_glyph_brands_odnoklassniki = 0x7f08021a;

    public static final int ic_glyph_brands_odnoklassniki_square = 0x7f08021b;

    public static final int ic_glyph_brands_opencart = 0x7f08021c;

    public static final int ic_glyph_brands_openid = 0x7f08021d;

    public static final int ic_glyph_brands_opera = 0x7f08021e;

    public static final int ic_glyph_brands_optin_monster = 0x7f08021f;

    public static final int ic_glyph_brands_osi = 0x7f080220;

    public static final int ic_glyph_brands_page4 = 0x7f080221;

    public static final int ic_glyph_brands_pagelines = 0x7f080222;

    public static final int ic_glyph_brands_palfed = 0x7f080223;

    public static final int ic_glyph_brands_patreon = 0x7f080224;

    public static final int ic_glyph_brands_paypal = 0x7f080225;

    public static final int ic_glyph_brands_periscope = 0x7f080226;

    public static final int ic_glyph_brands_phabricator = 0x7f080227;

    public static final int ic_glyph_brands_phoenix_framework = 0x7f080228;

    public static final int ic_glyph_brands_php = 0x7f080229;

    public static final int ic_glyph_brands_pied_piper = 0x7f08022a;

    public static final int ic_glyph_brands_pied_piper_alt = 0x7f08022b;

    public static final int ic_glyph_brands_pied_piper_pp = 0x7f08022c;

    public static final int ic_glyph_brands_pinterest = 0x7f08022d;

    public static final int ic_glyph_brands_pinterest_p = 0x7f08022e;

    public static final int ic_glyph_brands_pinterest_square = 0x7f08022f;

    public static final int ic_glyph_brands_playstation = 0x7f080230;

    public static final int ic_glyph_brands_product_hunt = 0x7f080231;

    public static final int ic_glyph_brands_pushed = 0x7f080232;

    public static final int ic_glyph_brands_python = 0x7f080233;

    public static final int ic_glyph_brands_qq = 0x7f080234;

    public static final int ic_glyph_brands_quinscape = 0x7f080235;

    public static final int ic_glyph_brands_quora = 0x7f080236;

    public static final int ic_glyph_brands_ravelry = 0x7f080237;

    public static final int ic_glyph_brands_react = 0x7f080238;

    public static final int ic_glyph_brands_rebel = 0x7f080239;

    public static final int ic_glyph_brands_red_river = 0x7f08023a;

    public static final int ic_glyph_brands_reddit = 0x7f08023b;

    public static final int ic_glyph_brands_reddit_alien = 0x7f08023c;

    public static final int ic_glyph_brands_reddit_square = 0x7f08023d;

    public static final int ic_glyph_brands_rendact = 0x7f08023e;

    public static final int ic_glyph_brands_renren = 0x7f08023f;

    public static final int ic_glyph_brands_replyd = 0x7f080240;

    public static final int ic_glyph_brands_resolving = 0x7f080241;

    public static final int ic_glyph_brands_rocketchat = 0x7f080242;

    public static final int ic_glyph_brands_rockrms = 0x7f080243;

    public static final int ic_glyph_brands_safari = 0x7f080244;

    public static final int ic_glyph_brands_sass = 0x7f080245;

    public static final int ic_glyph_brands_schlix = 0x7f080246;

    public static final int ic_glyph_brands_scribd = 0x7f080247;

    public static final int ic_glyph_brands_searchengin = 0x7f080248;

    public static final int ic_glyph_brands_sellcast = 0x7f080249;

    public static final int ic_glyph_brands_sellsy = 0x7f08024a;

    public static final int ic_glyph_brands_servicestack = 0x7f08024b;

    public static final int ic_glyph_brands_shirtsinbulk = 0x7f08024c;

    public static final int ic_glyph_brands_simplybuilt = 0x7f08024d;

    public static final int ic_glyph_brands_sistrix = 0x7f08024e;

    public static final int ic_glyph_brands_skyatlas = 0x7f08024f;

    public static final int ic_glyph_brands_skype = 0x7f080250;

    public static final int ic_glyph_brands_slack = 0x7f080251;

    public static final int ic_glyph_brands_slack_hash = 0x7f080252;

    public static final int ic_glyph_brands_slideshare = 0x7f080253;

    public static final int ic_glyph_brands_snapchat = 0x7f080254;

    public static final int ic_glyph_brands_snapchat_ghost = 0x7f080255;

    public static final int ic_glyph_brands_snapchat_square = 0x7f080256;

    public static final int ic_glyph_brands_soundcloud = 0x7f080257;

    public static final int ic_glyph_brands_speakap = 0x7f080258;

    public static final int ic_glyph_brands_spotify = 0x7f080259;

    public static final int ic_glyph_brands_stack_exchange = 0x7f08025a;

    public static final int ic_glyph_brands_stack_overflow = 0x7f08025b;

    public static final int ic_glyph_brands_staylinked = 0x7f08025c;

    public static final int ic_glyph_brands_steam = 0x7f08025d;

    public static final int ic_glyph_brands_steam_square = 0x7f08025e;

    public static final int ic_glyph_brands_steam_symbol = 0x7f08025f;

    public static final int ic_glyph_brands_sticker_mule = 0x7f080260;

    public static final int ic_glyph_brands_strava = 0x7f080261;

    public static final int ic_glyph_brands_stripe = 0x7f080262;

    public static final int ic_glyph_brands_stripe_s = 0x7f080263;

    public static final int ic_glyph_brands_studiovinari = 0x7f080264;

    public static final int ic_glyph_brands_stumbleupon = 0x7f080265;

    public static final int ic_glyph_brands_stumbleupon_circle = 0x7f080266;

    public static final int ic_glyph_brands_superpowers = 0x7f080267;

    public static final int ic_glyph_brands_supple = 0x7f080268;

    public static final int ic_glyph_brands_telegram = 0x7f080269;

    public static final int ic_glyph_brands_telegram_plane = 0x7f08026a;

    public static final int ic_glyph_brands_tencent_weibo = 0x7f08026b;

    public static final int ic_glyph_brands_themeisle = 0x7f08026c;

    public static final int ic_glyph_brands_trello = 0x7f08026d;

    public static final int ic_glyph_brands_tripadvisor = 0x7f08026e;

    public static final int ic_glyph_brands_tumblr = 0x7f08026f;

    public static final int ic_glyph_brands_tumblr_square = 0x7f080270;

    public static final int ic_glyph_brands_twitch = 0x7f080271;

    public static final int ic_glyph_brands_twitter = 0x7f080272;

    public static final int ic_glyph_brands_twitter_square = 0x7f080273;

    public static final int ic_glyph_brands_typo3 = 0x7f080274;

    public static final int ic_glyph_brands_uber = 0x7f080275;

    public static final int ic_glyph_brands_uikit = 0x7f080276;

    public static final int ic_glyph_brands_uniregistry = 0x7f080277;

    public static final int ic_glyph_brands_untappd = 0x7f080278;

    public static final int ic_glyph_brands_usb = 0x7f080279;

    public static final int ic_glyph_brands_ussunnah = 0x7f08027a;

    public static final int ic_glyph_brands_vaadin = 0x7f08027b;

    public static final int ic_glyph_brands_viacoin = 0x7f08027c;

    public static final int ic_glyph_brands_viadeo = 0x7f08027d;

    public static final int ic_glyph_brands_viadeo_square = 0x7f08027e;

    public static final int ic_glyph_brands_viber = 0x7f08027f;

    public static final int ic_glyph_brands_vimeo = 0x7f080280;

    public static final int ic_glyph_brands_vimeo_square = 0x7f080281;

    public static final int ic_glyph_brands_vimeo_v = 0x7f080282;

    public static final int ic_glyph_brands_vine = 0x7f080283;

    public static final int ic_glyph_brands_vk = 0x7f080284;

    public static final int ic_glyph_brands_vnv = 0x7f080285;

    public static final int ic_glyph_brands_vuejs = 0x7f080286;

    public static final int ic_glyph_brands_weibo = 0x7f080287;

    public static final int ic_glyph_brands_weixin = 0x7f080288;

    public static final int ic_glyph_brands_whatsapp = 0x7f080289;

    public static final int ic_glyph_brands_whatsapp_square = 0x7f08028a;

    public static final int ic_glyph_brands_whmcs = 0x7f08028b;

    public static final int ic_glyph_brands_wikipedia_w = 0x7f08028c;

    public static final int ic_glyph_brands_windows = 0x7f08028d;

    public static final int ic_glyph_brands_wordpress = 0x7f08028e;

    public static final int ic_glyph_brands_wordpress_simple = 0x7f08028f;

    public static final int ic_glyph_brands_wpbeginner = 0x7f080290;

    public static final int ic_glyph_brands_wpexplorer = 0x7f080291;

    public static final int ic_glyph_brands_wpforms = 0x7f080292;

    public static final int ic_glyph_brands_xbox = 0x7f080293;

    public static final int ic_glyph_brands_xing = 0x7f080294;

    public static final int ic_glyph_brands_xing_square = 0x7f080295;

    public static final int ic_glyph_brands_y_combinator = 0x7f080296;

    public static final int ic_glyph_brands_yahoo = 0x7f080297;

    public static final int ic_glyph_brands_yandex = 0x7f080298;

    public static final int ic_glyph_brands_yandex_international = 0x7f080299;

    public static final int ic_glyph_brands_yelp = 0x7f08029a;

    public static final int ic_glyph_brands_yoast = 0x7f08029b;

    public static final int ic_glyph_brands_youtube = 0x7f08029c;

    public static final int ic_glyph_brands_youtube_square = 0x7f08029d;

    public static final int ic_glyph_regular_address_book = 0x7f08029e;

    public static final int ic_glyph_regular_address_card = 0x7f08029f;

    public static final int ic_glyph_regular_arrow_alt_circle_down = 0x7f0802a0;

    public static final int ic_glyph_regular_arrow_alt_circle_left = 0x7f0802a1;

    public static final int ic_glyph_regular_arrow_alt_circle_right = 0x7f0802a2;

    public static final int ic_glyph_regular_arrow_alt_circle_up = 0x7f0802a3;

    public static final int ic_glyph_regular_bell = 0x7f0802a4;

    public static final int ic_glyph_regular_bell_slash = 0x7f0802a5;

    public static final int ic_glyph_regular_bookmark = 0x7f0802a6;

    public static final int ic_glyph_regular_building = 0x7f0802a7;

    public static final int ic_glyph_regular_calendar = 0x7f0802a8;

    public static final int ic_glyph_regular_calendar_alt = 0x7f0802a9;

    public static final int ic_glyph_regular_calendar_check = 0x7f0802aa;

    public static final int ic_glyph_regular_calendar_minus = 0x7f0802ab;

    public static final int ic_glyph_regular_calendar_plus = 0x7f0802ac;

    public static final int ic_glyph_regular_calendar_times = 0x7f0802ad;

    public static final int ic_glyph_regular_caret_square_down = 0x7f0802ae;

    public static final int ic_glyph_regular_caret_square_left = 0x7f0802af;

    public static final int ic_glyph_regular_caret_square_right = 0x7f0802b0;

    public static final int ic_glyph_regular_caret_square_up = 0x7f0802b1;

    public static final int ic_glyph_regular_chart_bar = 0x7f0802b2;

    public static final int ic_glyph_regular_check_circle = 0x7f0802b3;

    public static final int ic_glyph_regular_check_square = 0x7f0802b4;

    public static final int ic_glyph_regular_circle = 0x7f0802b5;

    public static final int ic_glyph_regular_clipboard = 0x7f0802b6;

    public static final int ic_glyph_regular_clock = 0x7f0802b7;

    public static final int ic_glyph_regular_clone = 0x7f0802b8;

    public static final int ic_glyph_regular_closed_captioning = 0x7f0802b9;

    public static final int ic_glyph_regular_comment = 0x7f0802ba;

    public static final int ic_glyph_regular_comment_alt = 0x7f0802bb;

    public static final int ic_glyph_regular_comments = 0x7f0802bc;

    public static final int ic_glyph_regular_compass = 0x7f0802bd;

    public static final int ic_glyph_regular_copy = 0x7f0802be;

    public static final int ic_glyph_regular_copyright = 0x7f0802bf;

    public static final int ic_glyph_regular_credit_card = 0x7f0802c0;

    public static final int ic_glyph_regular_dot_circle = 0x7f0802c1;

    public static final int ic_glyph_regular_edit = 0x7f0802c2;

    public static final int ic_glyph_regular_envelope = 0x7f0802c3;

    public static final int ic_glyph_regular_envelope_open = 0x7f0802c4;

    public static final int ic_glyph_regular_eye_slash = 0x7f0802c5;

    public static final int ic_glyph_regular_file = 0x7f0802c6;

    public static final int ic_glyph_regular_file_alt = 0x7f0802c7;

    public static final int ic_glyph_regular_file_archive = 0x7f0802c8;

    public static final int ic_glyph_regular_file_audio = 0x7f0802c9;

    public static final int ic_glyph_regular_file_code = 0x7f0802ca;

    public static final int ic_glyph_regular_file_excel = 0x7f0802cb;

    public static final int ic_glyph_regular_file_image = 0x7f0802cc;

    public static final int ic_glyph_regular_file_pdf = 0x7f0802cd;

    public static final int ic_glyph_regular_file_powerpoint = 0x7f0802ce;

    public static final int ic_glyph_regular_file_video = 0x7f0802cf;

    public static final int ic_glyph_regular_file_word = 0x7f0802d0;

    public static final int ic_glyph_regular_flag = 0x7f0802d1;

    public static final int ic_glyph_regular_folder = 0x7f0802d2;

    public static final int ic_glyph_regular_folder_open = 0x7f0802d3;

    public static final int ic_glyph_regular_frown = 0x7f0802d4;

    public static final int ic_glyph_regular_futbol = 0x7f0802d5;

    public static final int ic_glyph_regular_gem = 0x7f0802d6;

    public static final int ic_glyph_regular_hand_lizard = 0x7f0802d7;

    public static final int ic_glyph_regular_hand_paper = 0x7f0802d8;

    public static final int ic_glyph_regular_hand_peace = 0x7f0802d9;

    public static final int ic_glyph_regular_hand_point_down = 0x7f0802da;

    public static final int ic_glyph_regular_hand_point_left = 0x7f0802db;

    public static final int ic_glyph_regular_hand_point_right = 0x7f0802dc;

    public static final int ic_glyph_regular_hand_point_up = 0x7f0802dd;

    public static final int ic_glyph_regular_hand_pointer = 0x7f0802de;

    public static final int ic_glyph_regular_hand_rock = 0x7f0802df;

    public static final int ic_glyph_regular_hand_scissors = 0x7f0802e0;

    public static final int ic_glyph_regular_hand_spock = 0x7f0802e1;

    public static final int ic_glyph_regular_handshake = 0x7f0802e2;

    public static final int ic_glyph_regular_hdd = 0x7f0802e3;

    public static final int ic_glyph_regular_heart = 0x7f0802e4;

    public static final int ic_glyph_regular_hospital = 0x7f0802e5;

    public static final int ic_glyph_regular_hourglass = 0x7f0802e6;

    public static final int ic_glyph_regular_id_badge = 0x7f0802e7;

    public static final int ic_glyph_regular_id_card = 0x7f0802e8;

    public static final int ic_glyph_regular_image = 0x7f0802e9;

    public static final int ic_glyph_regular_images = 0x7f0802ea;

    public static final int ic_glyph_regular_keyboard = 0x7f0802eb;

    public static final int ic_glyph_regular_lemon = 0x7f0802ec;

    public static final int ic_glyph_regular_life_ring = 0x7f0802ed;

    public static final int ic_glyph_regular_lightbulb = 0x7f0802ee;

    public static final int ic_glyph_regular_list_alt = 0x7f0802ef;

    public static final int ic_glyph_regular_map = 0x7f0802f0;

    public static final int ic_glyph_regular_meh = 0x7f0802f1;

    public static final int ic_glyph_regular_minus_square = 0x7f0802f2;

    public static final int ic_glyph_regular_money_bill_alt = 0x7f0802f3;

    public static final int ic_glyph_regular_moon = 0x7f0802f4;

    public static final int ic_glyph_regular_newspaper = 0x7f0802f5;

    public static final int ic_glyph_regular_object_group = 0x7f0802f6;

    public static final int ic_glyph_regular_object_ungroup = 0x7f0802f7;

    public static final int ic_glyph_regular_paper_plane = 0x7f0802f8;

    public static final int ic_glyph_regular_pause_circle = 0x7f0802f9;

    public static final int ic_glyph_regular_play_circle = 0x7f0802fa;

    public static final int ic_glyph_regular_plus_square = 0x7f0802fb;

    public static final int ic_glyph_regular_question_circle = 0x7f0802fc;

    public static final int ic_glyph_regular_registered = 0x7f0802fd;

    public static final int ic_glyph_regular_save = 0x7f0802fe;

    public static final int ic_glyph_regular_share_square = 0x7f0802ff;

    public static final int ic_glyph_regular_smile = 0x7f080300;

    public static final int ic_glyph_regular_snowflake = 0x7f080301;

    public static final int ic_glyph_regular_square = 0x7f080302;

    public static final int ic_glyph_regular_star = 0x7f080303;

    public static final int ic_glyph_regular_star_half = 0x7f080304;

    public static final int ic_glyph_regular_sticky_note = 0x7f080305;

    public static final int ic_glyph_regular_stop_circle = 0x7f080306;

    public static final int ic_glyph_regular_sun = 0x7f080307;

    public static final int ic_glyph_regular_thumbs_down = 0x7f080308;

    public static final int ic_glyph_regular_thumbs_up = 0x7f080309;

    public static final int ic_glyph_regular_times_circle = 0x7f08030a;

    public static final int ic_glyph_regular_trash_alt = 0x7f08030b;

    public static final int ic_glyph_regular_user = 0x7f08030c;

    public static final int ic_glyph_regular_user_circle = 0x7f08030d;

    public static final int ic_glyph_regular_window_close = 0x7f08030e;

    public static final int ic_glyph_regular_window_maximize = 0x7f08030f;

    public static final int ic_glyph_regular_window_minimize = 0x7f080310;

    public static final int ic_glyph_regular_window_restore = 0x7f080311;

    public static final int ic_glyph_solid_address_book = 0x7f080312;

    public static final int ic_glyph_solid_address_card = 0x7f080313;

    public static final int ic_glyph_solid_adjust = 0x7f080314;

    public static final int ic_glyph_solid_align_center = 0x7f080315;

    public static final int ic_glyph_solid_align_justify = 0x7f080316;

    public static final int ic_glyph_solid_align_left = 0x7f080317;

    public static final int ic_glyph_solid_align_right = 0x7f080318;

    public static final int ic_glyph_solid_ambulance = 0x7f080319;

    public static final int ic_glyph_solid_american_sign_language_interpreting = 0x7f08031a;

    public static final int ic_glyph_solid_anchor = 0x7f08031b;

    public static final int ic_glyph_solid_angle_double_down = 0x7f08031c;

    public static final int ic_glyph_solid_angle_double_left = 0x7f08031d;

    public static final int ic_glyph_solid_angle_double_right = 0x7f08031e;

    public static final int ic_glyph_solid_angle_double_up = 0x7f08031f;

    public static final int ic_glyph_solid_angle_down = 0x7f080320;

    public static final int ic_glyph_solid_angle_left = 0x7f080321;

    public static final int ic_glyph_solid_angle_right = 0x7f080322;

    public static final int ic_glyph_solid_angle_up = 0x7f080323;

    public static final int ic_glyph_solid_archive = 0x7f080324;

    public static final int ic_glyph_solid_arrow_alt_circle_down = 0x7f080325;

    public static final int ic_glyph_solid_arrow_alt_circle_left = 0x7f080326;

    public static final int ic_glyph_solid_arrow_alt_circle_right = 0x7f080327;

    public static final int ic_glyph_solid_arrow_alt_circle_up = 0x7f080328;

    public static final int ic_glyph_solid_arrow_circle_down = 0x7f080329;

    public static final int ic_glyph_solid_arrow_circle_left = 0x7f08032a;

    public static final int ic_glyph_solid_arrow_circle_right = 0x7f08032b;

    public static final int ic_glyph_solid_arrow_circle_up = 0x7f08032c;

    public static final int ic_glyph_solid_arrow_down = 0x7f08032d;

    public static final int ic_glyph_solid_arrow_left = 0x7f08032e;

    public static final int ic_glyph_solid_arrow_right = 0x7f08032f;

    public static final int ic_glyph_solid_arrow_up = 0x7f080330;

    public static final int ic_glyph_solid_arrows_alt = 0x7f080331;

    public static final int ic_glyph_solid_arrows_alt_h = 0x7f080332;

    public static final int ic_glyph_solid_arrows_alt_v = 0x7f080333;

    public static final int ic_glyph_solid_assistive_listening_systems = 0x7f080334;

    public static final int ic_glyph_solid_asterisk = 0x7f080335;

    public static final int ic_glyph_solid_at = 0x7f080336;

    public static final int ic_glyph_solid_audio_description = 0x7f080337;

    public static final int ic_glyph_solid_backward = 0x7f080338;

    public static final int ic_glyph_solid_balance_scale = 0x7f080339;

    public static final int ic_glyph_solid_ban = 0x7f08033a;

    public static final int ic_glyph_solid_barcode = 0x7f08033b;

    public static final int ic_glyph_solid_bars = 0x7f08033c;

    public static final int ic_glyph_solid_baseball_ball = 0x7f08033d;

    public static final int ic_glyph_solid_basketball_ball = 0x7f08033e;

    public static final int ic_glyph_solid_bath = 0x7f08033f;

    public static final int ic_glyph_solid_battery_empty = 0x7f080340;

    public static final int ic_glyph_solid_battery_full = 0x7f080341;

    public static final int ic_glyph_solid_battery_half = 0x7f080342;

    public static final int ic_glyph_solid_battery_quarter = 0x7f080343;

    public static final int ic_glyph_solid_battery_three_quarters = 0x7f080344;

    public static final int ic_glyph_solid_bed = 0x7f080345;

    public static final int ic_glyph_solid_beer = 0x7f080346;

    public static final int ic_glyph_solid_bell = 0x7f080347;

    public static final int ic_glyph_solid_bell_slash = 0x7f080348;

    public static final int ic_glyph_solid_bicycle = 0x7f080349;

    public static final int ic_glyph_solid_binoculars = 0x7f08034a;

    public static final int ic_glyph_solid_birthday_cake = 0x7f08034b;

    public static final int ic_glyph_solid_blind = 0x7f08034c;

    public static final int ic_glyph_solid_bold = 0x7f08034d;

    public static final int ic_glyph_solid_bolt = 0x7f08034e;

    public static final int ic_glyph_solid_bomb = 0x7f08034f;

    public static final int ic_glyph_solid_book = 0x7f080350;

    public static final int ic_glyph_solid_bookmark = 0x7f080351;

    public static final int ic_glyph_solid_bowling_ball = 0x7f080352;

    public static final int ic_glyph_solid_braille = 0x7f080353;

    public static final int ic_glyph_solid_briefcase = 0x7f080354;

    public static final int ic_glyph_solid_bug = 0x7f080355;

    public static final int ic_glyph_solid_building = 0x7f080356;

    public static final int ic_glyph_solid_bullhorn = 0x7f080357;

    public static final int ic_glyph_solid_bullseye = 0x7f080358;

    public static final int ic_glyph_solid_bus = 0x7f080359;

    public static final int ic_glyph_solid_calculator = 0x7f08035a;

    public static final int ic_glyph_solid_calendar = 0x7f08035b;

    public static final int ic_glyph_solid_calendar_alt = 0x7f08035c;

    public static final int ic_glyph_solid_calendar_check = 0x7f08035d;

    public static final int ic_glyph_solid_calendar_minus = 0x7f08035e;

    public static final int ic_glyph_solid_calendar_plus = 0x7f08035f;

    public static final int ic_glyph_solid_calendar_times = 0x7f080360;

    public static final int ic_glyph_solid_camera = 0x7f080361;

    public static final int ic_glyph_solid_camera_retro = 0x7f080362;

    public static final int ic_glyph_solid_car = 0x7f080363;

    public static final int ic_glyph_solid_caret_down = 0x7f080364;

    public static final int ic_glyph_solid_caret_left = 0x7f080365;

    public static final int ic_glyph_solid_caret_right = 0x7f080366;

    public static final int ic_glyph_solid_caret_square_down = 0x7f080367;

    public static final int ic_glyph_solid_caret_square_left = 0x7f080368;

    public static final int ic_glyph_solid_caret_square_right = 0x7f080369;

    public static final int ic_glyph_solid_caret_square_up = 0x7f08036a;

    public static final int ic_glyph_solid_caret_up = 0x7f08036b;

    public static final int ic_glyph_solid_cart_arrow_down = 0x7f08036c;

    public static final int ic_glyph_solid_cart_plus = 0x7f08036d;

    public static final int ic_glyph_solid_certificate = 0x7f08036e;

    public static final int ic_glyph_solid_chart_area = 0x7f08036f;

    public static final int ic_glyph_solid_chart_bar = 0x7f080370;

    public static final int ic_glyph_solid_chart_line = 0x7f080371;

    public static final int ic_glyph_solid_chart_pie = 0x7f080372;

    public static final int ic_glyph_solid_check = 0x7f080373;

    public static final int ic_glyph_solid_check_circle = 0x7f080374;

    public static final int ic_glyph_solid_check_square = 0x7f080375;

    public static final int ic_glyph_solid_chess = 0x7f080376;

    public static final int ic_glyph_solid_chess_bishop = 0x7f080377;

    public static final int ic_glyph_solid_chess_board = 0x7f080378;

    public static final int ic_glyph_solid_chess_king = 0x7f080379;

    public static final int ic_glyph_solid_chess_knight = 0x7f08037a;

    public static final int ic_glyph_solid_chess_pawn = 0x7f08037b;

    public static final int ic_glyph_solid_chess_queen = 0x7f08037c;

    public static final int ic_glyph_solid_chess_rook = 0x7f08037d;

    public static final int ic_glyph_solid_chevron_circle_down = 0x7f08037e;

    public static final int ic_glyph_solid_chevron_circle_left = 0x7f08037f;

    public static final int ic_glyph_solid_chevron_circle_right = 0x7f080380;

    public static final int ic_glyph_solid_chevron_circle_up = 0x7f080381;

    public static final int ic_glyph_solid_chevron_down = 0x7f080382;

    public static final int ic_glyph_solid_chevron_left = 0x7f080383;

    public static final int ic_glyph_solid_chevron_right = 0x7f080384;

    public static final int ic_glyph_solid_chevron_up = 0x7f080385;

    public static final int ic_glyph_solid_child = 0x7f080386;

    public static final int ic_glyph_solid_circle = 0x7f080387;

    public static final int ic_glyph_solid_circle_notch = 0x7f080388;

    public static final int ic_glyph_solid_clipboard = 0x7f080389;

    public static final int ic_glyph_solid_clock = 0x7f08038a;

    public static final int ic_glyph_solid_clone = 0x7f08038b;

    public static final int ic_glyph_solid_closed_captioning = 0x7f08038c;

    public static final int ic_glyph_solid_cloud = 0x7f08038d;

    public static final int ic_glyph_solid_cloud_download_alt = 0x7f08038e;

    public static final int ic_glyph_solid_cloud_upload_alt = 0x7f08038f;

    public static final int ic_glyph_solid_code = 0x7f080390;

    public static final int ic_glyph_solid_code_branch = 0x7f080391;

    public static final int ic_glyph_solid_coffee = 0x7f080392;

    public static final int ic_glyph_solid_cog = 0x7f080393;

    public static final int ic_glyph_solid_cogs = 0x7f080394;

    public static final int ic_glyph_solid_columns = 0x7f080395;

    public static final int ic_glyph_solid_comment = 0x7f080396;

    public static final int ic_glyph_solid_comment_alt = 0x7f080397;

    public static final int ic_glyph_solid_comments = 0x7f080398;

    public static final int ic_glyph_solid_compass = 0x7f080399;

    public static final int ic_glyph_solid_compress = 0x7f08039a;

    public static final int ic_glyph_solid_copy = 0x7f08039b;

    public static final int ic_glyph_solid_copyright = 0x7f08039c;

    public static final int ic_glyph_solid_credit_card = 0x7f08039d;

    public static final int ic_glyph_solid_crop = 0x7f08039e;

    public static final int ic_glyph_solid_crosshairs = 0x7f08039f;

    public static final int ic_glyph_solid_cube = 0x7f0803a0;

    public static final int ic_glyph_solid_cubes = 0x7f0803a1;

    public static final int ic_glyph_solid_cut = 0x7f0803a2;

    public static final int ic_glyph_solid_database = 0x7f0803a3;

    public static final int ic_glyph_solid_deaf = 0x7f0803a4;

    public static final int ic_glyph_solid_desktop = 0x7f0803a5;

    public static final int ic_glyph_solid_dollar_sign = 0x7f0803a6;

    public static final int ic_glyph_solid_dot_circle = 0x7f0803a7;

    public static final int ic_glyph_solid_download = 0x7f0803a8;

    public static final int ic_glyph_solid_edit = 0x7f0803a9;

    public static final int ic_glyph_solid_eject = 0x7f0803aa;

    public static final int ic_glyph_solid_ellipsis_h = 0x7f0803ab;

    public static final int ic_glyph_solid_ellipsis_v = 0x7f0803ac;

    public static final int ic_glyph_solid_envelope = 0x7f0803ad;

    public static final int ic_glyph_solid_envelope_open = 0x7f0803ae;

    public static final int ic_glyph_solid_envelope_square = 0x7f0803af;

    public static final int ic_glyph_solid_eraser = 0x7f0803b0;

    public static final int ic_glyph_solid_euro_sign = 0x7f0803b1;

    public static final int ic_glyph_solid_exchange_alt = 0x7f0803b2;

    public static final int ic_glyph_solid_exclamation = 0x7f0803b3;

    public static final int ic_glyph_solid_exclamation_circle = 0x7f0803b4;

    public static final int ic_glyph_solid_exclamation_triangle = 0x7f0803b5;

    public static final int ic_glyph_solid_expand = 0x7f0803b6;

    public static final int ic_glyph_solid_expand_arrows_alt = 0x7f0803b7;

    public static final int ic_glyph_solid_external_link_alt = 0x7f0803b8;

    public static final int ic_glyph_solid_external_link_square_alt = 0x7f0803b9;

    public static final int ic_glyph_solid_eye = 0x7f0803ba;

    public static final int ic_glyph_solid_eye_dropper = 0x7f0803bb;

    public static final int ic_glyph_solid_eye_slash = 0x7f0803bc;

    public static final int ic_glyph_solid_fast_backward = 0x7f0803bd;

    public static final int ic_glyph_solid_fast_forward = 0x7f0803be;

    public static final int ic_glyph_solid_fax = 0x7f0803bf;

    public static final int ic_glyph_solid_female = 0x7f0803c0;

    public static final int ic_glyph_solid_fighter_jet = 0x7f0803c1;

    public static final int ic_glyph_solid_file = 0x7f0803c2;

    public static final int ic_glyph_solid_file_alt = 0x7f0803c3;

    public static final int ic_glyph_solid_file_archive = 0x7f0803c4;

    public static final int ic_glyph_solid_file_audio = 0x7f0803c5;

    public static final int ic_glyph_solid_file_code = 0x7f0803c6;

    public static final int ic_glyph_solid_file_excel = 0x7f0803c7;

    public static final int ic_glyph_solid_file_image = 0x7f0803c8;

    public static final int ic_glyph_solid_file_pdf = 0x7f0803c9;

    public static final int ic_glyph_solid_file_powerpoint = 0x7f0803ca;

    public static final int ic_glyph_solid_file_video = 0x7f0803cb;

    public static final int ic_glyph_solid_file_word = 0x7f0803cc;

    public static final int ic_glyph_solid_film = 0x7f0803cd;

    public static final int ic_glyph_solid_filter = 0x7f0803ce;

    public static final int ic_glyph_solid_fire = 0x7f0803cf;

    public static final int ic_glyph_solid_fire_extinguisher = 0x7f0803d0;

    public static final int ic_glyph_solid_flag = 0x7f0803d1;

    public static final int ic_glyph_solid_flag_checkered = 0x7f0803d2;

    public static final int ic_glyph_solid_flask = 0x7f0803d3;

    public static final int ic_glyph_solid_folder = 0x7f0803d4;

    public static final int ic_glyph_solid_folder_open = 0x7f0803d5;

    public static final int ic_glyph_solid_font = 0x7f0803d6;

    public static final int ic_glyph_solid_football_ball = 0x7f0803d7;

    public static final int ic_glyph_solid_forward = 0x7f0803d8;

    public static final int ic_glyph_solid_frown = 0x7f0803d9;

    public static final int ic_glyph_solid_futbol = 0x7f0803da;

    public static final int ic_glyph_solid_gamepad = 0x7f0803db;

    public static final int ic_glyph_solid_gavel = 0x7f0803dc;

    public static final int ic_glyph_solid_gem = 0x7f0803dd;

    public static final int ic_glyph_solid_genderless = 0x7f0803de;

    public static final int ic_glyph_solid_gift = 0x7f0803df;

    public static final int ic_glyph_solid_glass_martini = 0x7f0803e0;

    public static final int ic_glyph_solid_globe = 0x7f0803e1;

    public static final int ic_glyph_solid_golf_ball = 0x7f0803e2;

    public static final int ic_glyph_solid_graduation_cap = 0x7f0803e3;

    public static final int ic_glyph_solid_h_square = 0x7f0803e4;

    public static final int ic_glyph_solid_hand_lizard = 0x7f0803e5;

    public static final int ic_glyph_solid_hand_paper = 0x7f0803e6;

    public static final int ic_glyph_solid_hand_peace = 0x7f0803e7;

    public static final int ic_glyph_solid_hand_point_down = 0x7f0803e8;

    public static final int ic_glyph_solid_hand_point_left = 0x7f0803e9;

    public static final int ic_glyph_solid_hand_point_right = 0x7f0803ea;

    public static final int ic_glyph_solid_hand_point_up = 0x7f0803eb;

    public static final int ic_glyph_solid_hand_pointer = 0x7f0803ec;

    public static final int ic_glyph_solid_hand_rock = 0x7f0803ed;

    public static final int ic_glyph_solid_hand_scissors = 0x7f0803ee;

    public static final int ic_glyph_solid_hand_spock = 0x7f0803ef;

    public static final int ic_glyph_solid_handshake = 0x7f0803f0;

    public static final int ic_glyph_solid_hashtag = 0x7f0803f1;

    public static final int ic_glyph_solid_hdd = 0x7f0803f2;

    public static final int ic_glyph_solid_heading = 0x7f0803f3;

    public static final int ic_glyph_solid_headphones = 0x7f0803f4;

    public static final int ic_glyph_solid_heart = 0x7f0803f5;

    public static final int ic_glyph_solid_heartbeat = 0x7f0803f6;

    public static final int ic_glyph_solid_history = 0x7f0803f7;

    public static final int ic_glyph_solid_hockey_puck = 0x7f0803f8;

    public static final int ic_glyph_solid_home = 0x7f0803f9;

    public static final int ic_glyph_solid_hospital = 0x7f0803fa;

    public static final int ic_glyph_solid_hourglass = 0x7f0803fb;

    public static final int ic_glyph_solid_hourglass_end = 0x7f0803fc;

    public static final int ic_glyph_solid_hourglass_half = 0x7f0803fd;

    public static final int ic_glyph_solid_hourglass_start = 0x7f0803fe;

    public static final int ic_glyph_solid_i_cursor = 0x7f0803ff;

    public static final int ic_glyph_solid_id_badge = 0x7f080400;

    public static final int ic_glyph_solid_id_card = 0x7f080401;

    public static final int ic_glyph_solid_image = 0x7f080402;

    public static final int ic_glyph_solid_images = 0x7f080403;

    public static final int ic_glyph_solid_inbox = 0x7f080404;

    public static final int ic_glyph_solid_indent = 0x7f080405;

    public static final int ic_glyph_solid_industry = 0x7f080406;

    public static final int ic_glyph_solid_info = 0x7f080407;

    public static final int ic_glyph_solid_info_circle = 0x7f080408;

    public static final int ic_glyph_solid_italic = 0x7f080409;

    public static final int ic_glyph_solid_key = 0x7f08040a;

    public static final int ic_glyph_solid_keyboard = 0x7f08040b;

    public static final int ic_glyph_solid_language = 0x7f08040c;

    public static final int ic_glyph_solid_laptop = 0x7f08040d;

    public static final int ic_glyph_solid_leaf = 0x7f08040e;

    public static final int ic_glyph_solid_lemon = 0x7f08040f;

    public static final int ic_glyph_solid_level_down_alt = 0x7f080410;

    public static final int ic_glyph_solid_level_up_alt = 0x7f080411;

    public static final int ic_glyph_solid_life_ring = 0x7f080412;

    public static final int ic_glyph_solid_lightbulb = 0x7f080413;

    public static final int ic_glyph_solid_link = 0x7f080414;

    public static final int ic_glyph_solid_lira_sign = 0x7f080415;

    public static final int ic_glyph_solid_list = 0x7f080416;

    public static final int ic_glyph_solid_list_alt = 0x7f080417;

    public static final int ic_glyph_solid_list_ol = 0x7f080418;

    public static final int ic_glyph_solid_list_ul = 0x7f080419;

    public static final int ic_glyph_solid_location_arrow = 0x7f08041a;

    public static final int ic_glyph_solid_lock = 0x7f08041b;

    public static final int ic_glyph_solid_lock_open = 0x7f08041c;

    public static final int ic_glyph_solid_long_arrow_alt_down = 0x7f08041d;

    public static final int ic_glyph_solid_long_arrow_alt_left = 0x7f08041e;

    public static final int ic_glyph_solid_long_arrow_alt_right = 0x7f08041f;

    public static final int ic_glyph_solid_long_arrow_alt_up = 0x7f080420;

    public static final int ic_glyph_solid_low_vision = 0x7f080421;

    public static final int ic_glyph_solid_magic = 0x7f080422;

    public static final int ic_glyph_solid_magnet = 0x7f080423;

    public static final int ic_glyph_solid_male = 0x7f080424;

    public static final int ic_glyph_solid_map = 0x7f080425;

    public static final int ic_glyph_solid_map_marker = 0x7f080426;

    public static final int ic_glyph_solid_map_marker_alt = 0x7f080427;

    public static final int ic_glyph_solid_map_pin = 0x7f080428;

    public static final int ic_glyph_solid_map_signs = 0x7f080429;

    public static final int ic_glyph_solid_mars = 0x7f08042a;

    public static final int ic_glyph_solid_mars_double = 0x7f08042b;

    public static final int ic_glyph_solid_mars_stroke = 0x7f08042c;

    public static final int ic_glyph_solid_mars_stroke_h = 0x7f08042d;

    public static final int ic_glyph_solid_mars_stroke_v = 0x7f08042e;

    public static final int ic_glyph_solid_medkit = 0x7f08042f;

    public static final int ic_glyph_solid_meh = 0x7f080430;

    public static final int ic_glyph_solid_mercury = 0x7f080431;

    public static final int ic_glyph_solid_microchip = 0x7f080432;

    public static final int ic_glyph_solid_microphone = 0x7f080433;

    public static final int ic_glyph_solid_microphone_slash = 0x7f080434;

    public static final int ic_glyph_solid_minus = 0x7f080435;

    public static final int ic_glyph_solid_minus_circle = 0x7f080436;

    public static final int ic_glyph_solid_minus_square = 0x7f080437;

    public static final int ic_glyph_solid_mobile = 0x7f080438;

    public static final int ic_glyph_solid_mobile_alt = 0x7f080439;

    public static final int ic_glyph_solid_money_bill_alt = 0x7f08043a;

    public static final int ic_glyph_solid_moon = 0x7f08043b;

    public static final int ic_glyph_solid_motorcycle = 0x7f08043c;

    public static final int ic_glyph_solid_mouse_pointer = 0x7f08043d;

    public static final int ic_glyph_solid_music = 0x7f08043e;

    public static final int ic_glyph_solid_neuter = 0x7f08043f;

    public static final int ic_glyph_solid_newspaper = 0x7f080440;

    public static final int ic_glyph_solid_object_group = 0x7f080441;

    public static final int ic_glyph_solid_object_ungroup = 0x7f080442;

    public static final int ic_glyph_solid_outdent = 0x7f080443;

    public static final int ic_glyph_solid_paint_brush = 0x7f080444;

    public static final int ic_glyph_solid_paper_plane = 0x7f080445;

    public static final int ic_glyph_solid_paperclip = 0x7f080446;

    public static final int ic_glyph_solid_paragraph = 0x7f080447;

    public static final int ic_glyph_solid_paste = 0x7f080448;

    public static final int ic_glyph_solid_pause = 0x7f080449;

    public static final int ic_glyph_solid_pause_circle = 0x7f08044a;

    public static final int ic_glyph_solid_paw = 0x7f08044b;

    public static final int ic_glyph_solid_pen_square = 0x7f08044c;

    public static final int ic_glyph_solid_pencil_alt = 0x7f08044d;

    public static final int ic_glyph_solid_percent = 0x7f08044e;

    public static final int ic_glyph_solid_phone = 0x7f08044f;

    public static final int ic_glyph_solid_phone_square = 0x7f080450;

    public static final int ic_glyph_solid_phone_volume = 0x7f080451;

    public static final int ic_glyph_solid_plane = 0x7f080452;

    public static final int ic_glyph_solid_play = 0x7f080453;

    public static final int ic_glyph_solid_play_circle = 0x7f080454;

    public static final int ic_glyph_solid_plug = 0x7f080455;

    public static final int ic_glyph_solid_plus = 0x7f080456;

    public static final int ic_glyph_solid_plus_circle = 0x7f080457;

    public static final int ic_glyph_solid_plus_square = 0x7f080458;

    public static final int ic_glyph_solid_podcast = 0x7f080459;

    public static final int ic_glyph_solid_pound_sign = 0x7f08045a;

    public static final int ic_glyph_solid_power_off = 0x7f08045b;

    public static final int ic_glyph_solid_print = 0x7f08045c;

    public static final int ic_glyph_solid_puzzle_piece = 0x7f08045d;

    public static final int ic_glyph_solid_qrcode = 0x7f08045e;

    public static final int ic_glyph_solid_question = 0x7f08045f;

    public static final int ic_glyph_solid_question_circle = 0x7f080460;

    public static final int ic_glyph_solid_quidditch = 0x7f080461;

    public static final int ic_glyph_solid_quote_left = 0x7f080462;

    public static final int ic_glyph_solid_quote_right = 0x7f080463;

    public static final int ic_glyph_solid_random = 0x7f080464;

    public static final int ic_glyph_solid_recycle = 0x7f080465;

    public static final int ic_glyph_solid_redo = 0x7f080466;

    public static final int ic_glyph_solid_redo_alt = 0x7f080467;

    public static final int ic_glyph_solid_registered = 0x7f080468;

    public static final int ic_glyph_solid_reply = 0x7f080469;

    public static final int ic_glyph_solid_reply_all = 0x7f08046a;

    public static final int ic_glyph_solid_retweet = 0x7f08046b;

    public static final int ic_glyph_solid_road = 0x7f08046c;

    public static final int ic_glyph_solid_rocket = 0x7f08046d;

    public static final int ic_glyph_solid_rss = 0x7f08046e;

    public static final int ic_glyph_solid_rss_square = 0x7f08046f;

    public static final int ic_glyph_solid_ruble_sign = 0x7f080470;

    public static final int ic_glyph_solid_rupee_sign = 0x7f080471;

    public static final int ic_glyph_solid_save = 0x7f080472;

    public static final int ic_glyph_solid_search = 0x7f080473;

    public static final int ic_glyph_solid_search_minus = 0x7f080474;

    public static final int ic_glyph_solid_search_plus = 0x7f080475;

    public static final int ic_glyph_solid_server = 0x7f080476;

    public static final int ic_glyph_solid_share = 0x7f080477;

    public static final int ic_glyph_solid_share_alt = 0x7f080478;

    public static final int ic_glyph_solid_share_alt_square = 0x7f080479;

    public static final int ic_glyph_solid_share_square = 0x7f08047a;

    public static final int ic_glyph_solid_shekel_sign = 0x7f08047b;

    public static final int ic_glyph_solid_shield_alt = 0x7f08047c;

    public static final int ic_glyph_solid_ship = 0x7f08047d;

    public static final int ic_glyph_solid_shopping_bag = 0x7f08047e;

    public static final int ic_glyph_solid_shopping_basket = 0x7f08047f;

    public static final int ic_glyph_solid_shopping_cart = 0x7f080480;

    public static final int ic_glyph_solid_shower = 0x7f080481;

    public static final int ic_glyph_solid_sign_in_alt = 0x7f080482;

    public static final int ic_glyph_solid_sign_language = 0x7f080483;

    public static final int ic_glyph_solid_sign_out_alt = 0x7f080484;

    public static final int ic_glyph_solid_signal = 0x7f080485;

    public static final int ic_glyph_solid_sitemap = 0x7f080486;

    public static final int ic_glyph_solid_sliders_h = 0x7f080487;

    public static final int ic_glyph_solid_smile = 0x7f080488;

    public static final int ic_glyph_solid_snowflake = 0x7f080489;

    public static final int ic_glyph_solid_sort = 0x7f08048a;

    public static final int ic_glyph_solid_sort_alpha_down = 0x7f08048b;

    public static final int ic_glyph_solid_sort_alpha_up = 0x7f08048c;

    public static final int ic_glyph_solid_sort_amount_down = 0x7f08048d;

    public static final int ic_glyph_solid_sort_amount_up = 0x7f08048e;

    public static final int ic_glyph_solid_sort_down = 0x7f08048f;

    public static final int ic_glyph_solid_sort_numeric_down = 0x7f080490;

    public static final int ic_glyph_solid_sort_numeric_up = 0x7f080491;

    public static final int ic_glyph_solid_sort_up = 0x7f080492;

    public static final int ic_glyph_solid_space_shuttle = 0x7f080493;

    public static final int ic_glyph_solid_spinner = 0x7f080494;

    public static final int ic_glyph_solid_square = 0x7f080495;

    public static final int ic_glyph_solid_square_full = 0x7f080496;

    public static final int ic_glyph_solid_star = 0x7f080497;

    public static final int ic_glyph_solid_star_half = 0x7f080498;

    public static final int ic_glyph_solid_step_backward = 0x7f080499;

    public static final int ic_glyph_solid_step_forward = 0x7f08049a;

    public static final int ic_glyph_solid_stethoscope = 0x7f08049b;

    public static final int ic_glyph_solid_sticky_note = 0x7f08049c;

    public static final int ic_glyph_solid_stop = 0x7f08049d;

    public static final int ic_glyph_solid_stop_circle = 0x7f08049e;

    public static final int ic_glyph_solid_stopwatch = 0x7f08049f;

    public static final int ic_glyph_solid_street_view = 0x7f0804a0;

    public static final int ic_glyph_solid_strikethrough = 0x7f0804a1;

    public static final int ic_glyph_solid_subscript = 0x7f0804a2;

    public static final int ic_glyph_solid_subway = 0x7f0804a3;

    public static final int ic_glyph_solid_suitcase = 0x7f0804a4;

    public static final int ic_glyph_solid_sun = 0x7f0804a5;

    public static final int ic_glyph_solid_superscript = 0x7f0804a6;

    public static final int ic_glyph_solid_sync = 0x7f0804a7;

    public static final int ic_glyph_solid_sync_alt = 0x7f0804a8;

    public static final int ic_glyph_solid_table = 0x7f0804a9;

    public static final int ic_glyph_solid_table_tennis = 0x7f0804aa;

    public static final int ic_glyph_solid_tablet = 0x7f0804ab;

    public static final int ic_glyph_solid_tablet_alt = 0x7f0804ac;

    public static final int ic_glyph_solid_tachometer_alt = 0x7f0804ad;

    public static final int ic_glyph_solid_tag = 0x7f0804ae;

    public static final int ic_glyph_solid_tags = 0x7f0804af;

    public static final int ic_glyph_solid_tasks = 0x7f0804b0;

    public static final int ic_glyph_solid_taxi = 0x7f0804b1;

    public static final int ic_glyph_solid_terminal = 0x7f0804b2;

    public static final int ic_glyph_solid_text_height = 0x7f0804b3;

    public static final int ic_glyph_solid_text_width = 0x7f0804b4;

    public static final int ic_glyph_solid_th = 0x7f0804b5;

    public static final int ic_glyph_solid_th_large = 0x7f0804b6;

    public static final int ic_glyph_solid_th_list = 0x7f0804b7;

    public static final int ic_glyph_solid_thermometer_empty = 0x7f0804b8;

    public static final int ic_glyph_solid_thermometer_full = 0x7f0804b9;

    public static final int ic_glyph_solid_thermometer_half = 0x7f0804ba;

    public static final int ic_glyph_solid_thermometer_quarter = 0x7f0804bb;

    public static final int ic_glyph_solid_thermometer_three_quarters = 0x7f0804bc;

    public static final int ic_glyph_solid_thumbs_down = 0x7f0804bd;

    public static final int ic_glyph_solid_thumbs_up = 0x7f0804be;

    public static final int ic_glyph_solid_thumbtack = 0x7f0804bf;

    public static final int ic_glyph_solid_ticket_alt = 0x7f0804c0;

    public static final int ic_glyph_solid_times = 0x7f0804c1;

    public static final int ic_glyph_solid_times_circle = 0x7f0804c2;

    public static final int ic_glyph_solid_tint = 0x7f0804c3;

    public static final int ic_glyph_solid_toggle_off = 0x7f0804c4;

    public static final int ic_glyph_solid_toggle_on = 0x7f0804c5;

    public static final int ic_glyph_solid_trademark = 0x7f0804c6;

    public static final int ic_glyph_solid_train = 0x7f0804c7;

    public static final int ic_glyph_solid_transgender = 0x7f0804c8;

    public static final int ic_glyph_solid_transgender_alt = 0x7f0804c9;

    public static final int ic_glyph_solid_trash = 0x7f0804ca;

    public static final int ic_glyph_solid_trash_alt = 0x7f0804cb;

    public static final int ic_glyph_solid_tree = 0x7f0804cc;

    public static final int ic_glyph_solid_trophy = 0x7f0804cd;

    public static final int ic_glyph_solid_truck = 0x7f0804ce;

    public static final int ic_glyph_solid_tty = 0x7f0804cf;

    public static final int ic_glyph_solid_tv = 0x7f0804d0;

    public static final int ic_glyph_solid_umbrella = 0x7f0804d1;

    public static final int ic_glyph_solid_underline = 0x7f0804d2;

    public static final int ic_glyph_solid_undo = 0x7f0804d3;

    public static final int ic_glyph_solid_undo_alt = 0x7f0804d4;

    public static final int ic_glyph_solid_universal_access = 0x7f0804d5;

    public static final int ic_glyph_solid_university = 0x7f0804d6;

    public static final int ic_glyph_solid_unlink = 0x7f0804d7;

    public static final int ic_glyph_solid_unlock = 0x7f0804d8;

    public static final int ic_glyph_solid_unlock_alt = 0x7f0804d9;

    public static final int ic_glyph_solid_upload = 0x7f0804da;

    public static final int ic_glyph_solid_user = 0x7f0804db;

    public static final int ic_glyph_solid_user_circle = 0x7f0804dc;

    public static final int ic_glyph_solid_user_md = 0x7f0804dd;

    public static final int ic_glyph_solid_user_plus = 0x7f0804de;

    public static final int ic_glyph_solid_user_secret = 0x7f0804df;

    public static final int ic_glyph_solid_user_times = 0x7f0804e0;

    public static final int ic_glyph_solid_users = 0x7f0804e1;

    public static final int ic_glyph_solid_utensil_spoon = 0x7f0804e2;

    public static final int ic_glyph_solid_utensils = 0x7f0804e3;

    public static final int ic_glyph_solid_venus = 0x7f0804e4;

    public static final int ic_glyph_solid_venus_double = 0x7f0804e5;

    public static final int ic_glyph_solid_venus_mars = 0x7f0804e6;

    public static final int ic_glyph_solid_video = 0x7f0804e7;

    public static final int ic_glyph_solid_volleyball_ball = 0x7f0804e8;

    public static final int ic_glyph_solid_volume_down = 0x7f0804e9;

    public static final int ic_glyph_solid_volume_off = 0x7f0804ea;

    public static final int ic_glyph_solid_volume_up = 0x7f0804eb;

    public static final int ic_glyph_solid_wheelchair = 0x7f0804ec;

    public static final int ic_glyph_solid_wifi = 0x7f0804ed;

    public static final int ic_glyph_solid_window_close = 0x7f0804ee;

    public static final int ic_glyph_solid_window_maximize = 0x7f0804ef;

    public static final int ic_glyph_solid_window_minimize = 0x7f0804f0;

    public static final int ic_glyph_solid_window_restore = 0x7f0804f1;

    public static final int ic_glyph_solid_won_sign = 0x7f0804f2;

    public static final int ic_glyph_solid_wrench = 0x7f0804f3;

    public static final int ic_glyph_solid_yen_sign = 0x7f0804f4;

    private drawable() {}
  }

  public static final class font {
    public static final int fontawesome_brands = 0x7f090000;

    public static final int fontawesome_regular = 0x7f090001;

    public static final int fontawesome_solid = 0x7f090002;

    private font() {}
  }

  public static final class string {
    public static final int glyph_brands_500px = 0x7f11033b;

    public static final int glyph_brands_accessible_icon = 0x7f11033c;

    public static final int glyph_brands_accusoft = 0x7f11033d;

    public static final int glyph_brands_adn = 0x7f11033e;

    public static final int glyph_brands_adversal = 0x7f11033f;

    public static final int glyph_brands_affiliatetheme = 0x7f110340;

    public static final int glyph_brands_algolia = 0x7f110341;

    public static final int glyph_brands_amazon = 0x7f110342;

    public static final int glyph_brands_amazon_pay = 0x7f110343;

    public static final int glyph_brands_amilia = 0x7f110344;

    public static final int glyph_brands_android = 0x7f110345;

    public static final int glyph_brands_angellist = 0x7f110346;

    public static final int glyph_brands_angrycreative = 0x7f110347;

    public static final int glyph_brands_angular = 0x7f110348;

    public static final int glyph_brands_app_store = 0x7f110349;

    public static final int glyph_brands_app_store_ios = 0x7f11034a;

    public static final int glyph_brands_apper = 0x7f11034b;

    public static final int glyph_brands_apple = 0x7f11034c;

    public static final int glyph_brands_apple_pay = 0x7f11034d;

    public static final int glyph_brands_asymmetrik = 0x7f11034e;

    public static final int glyph_brands_audible = 0x7f11034f;

    public static final int glyph_brands_autoprefixer = 0x7f110350;

    public static final int glyph_brands_avianex = 0x7f110351;

    public static final int glyph_brands_aviato = 0x7f110352;

    public static final int glyph_brands_aws = 0x7f110353;

    public static final int glyph_brands_bandcamp = 0x7f110354;

    public static final int glyph_brands_behance = 0x7f110355;

    public static final int glyph_brands_behance_square = 0x7f110356;

    public static final int glyph_brands_bimobject = 0x7f110357;

    public static final int glyph_brands_bitbucket = 0x7f110358;

    public static final int glyph_brands_bitcoin = 0x7f110359;

    public static final int glyph_brands_bity = 0x7f11035a;

    public static final int glyph_brands_black_tie = 0x7f11035b;

    public static final int glyph_brands_blackberry = 0x7f11035c;

    public static final int glyph_brands_blogger = 0x7f11035d;

    public static final int glyph_brands_blogger_b = 0x7f11035e;

    public static final int glyph_brands_bluetooth = 0x7f11035f;

    public static final int glyph_brands_bluetooth_b = 0x7f110360;

    public static final int glyph_brands_btc = 0x7f110361;

    public static final int glyph_brands_buromobelexperte = 0x7f110362;

    public static final int glyph_brands_buysellads = 0x7f110363;

    public static final int glyph_brands_cc_amazon_pay = 0x7f110364;

    public static final int glyph_brands_cc_amex = 0x7f110365;

    public static final int glyph_brands_cc_apple_pay = 0x7f110366;

    public static final int glyph_brands_cc_diners_club = 0x7f110367;

    public static final int glyph_brands_cc_discover = 0x7f110368;

    public static final int glyph_brands_cc_jcb = 0x7f110369;

    public static final int glyph_brands_cc_mastercard = 0x7f11036a;

    public static final int glyph_brands_cc_paypal = 0x7f11036b;

    public static final int glyph_brands_cc_stripe = 0x7f11036c;

    public static final int glyph_brands_cc_visa = 0x7f11036d;

    public static final int glyph_brands_centercode = 0x7f11036e;

    public static final int glyph_brands_chrome = 0x7f11036f;

    public static final int glyph_brands_cloudscale = 0x7f110370;

    public static final int glyph_brands_cloudsmith = 0x7f110371;

    public static final int glyph_brands_cloudversify = 0x7f110372;

    public static final int glyph_brands_codepen = 0x7f110373;

    public static final int glyph_brands_codiepie = 0x7f110374;

    public static final int glyph_brands_connectdevelop = 0x7f110375;

    public static final int glyph_brands_contao = 0x7f110376;

    public static final int glyph_brands_cpanel = 0x7f110377;

    public static final int glyph_brands_creative_commons = 0x7f110378;

    public static final int glyph_brands_css3 = 0x7f110379;

    public static final int glyph_brands_css3_alt = 0x7f11037a;

    public static final int glyph_brands_cuttlefish = 0x7f11037b;

    public static final int glyph_brands_d_and_d = 0x7f11037c;

    public static final int glyph_brands_dashcube = 0x7f11037d;

    public static final int glyph_brands_delicious = 0x7f11037e;

    public static final int glyph_brands_deploydog = 0x7f11037f;

    public static final int glyph_brands_deskpro = 0x7f110380;

    public static final int glyph_brands_deviantart = 0x7f110381;

    public static final int glyph_brands_digg = 0x7f110382;

    public static final int glyph_brands_digital_ocean = 0x7f110383;

    public static final int glyph_brands_discord = 0x7f110384;

    public static final int glyph_brands_discourse = 0x7f110385;

    public static final int glyph_brands_dochub = 0x7f110386;

    public static final int glyph_brands_docker = 0x7f110387;

    public static final int glyph_brands_draft2digital = 0x7f110388;

    public static final int glyph_brands_dribbble = 0x7f110389;

    public static final int glyph_brands_dribbble_square = 0x7f11038a;

    public static final int glyph_brands_dropbox = 0x7f11038b;

    public static final int glyph_brands_drupal = 0x7f11038c;

    public static final int glyph_brands_dyalog = 0x7f11038d;

    public static final int glyph_brands_earlybirds = 0x7f11038e;

    public static final int glyph_brands_edge = 0x7f11038f;

    public static final int glyph_brands_elementor = 0x7f110390;

    public static final int glyph_brands_ember = 0x7f110391;

    public static final int glyph_brands_empire = 0x7f110392;

    public static final int glyph_brands_envira = 0x7f110393;

    public static final int glyph_brands_erlang = 0x7f110394;

    public static final int glyph_brands_ethereum = 0x7f110395;

    public static final int glyph_brands_etsy = 0x7f110396;

    public static final int glyph_brands_expeditedssl = 0x7f110397;

    public static final int glyph_brands_facebook = 0x7f110398;

    public static final int glyph_brands_facebook_f = 0x7f110399;

    public static final int glyph_brands_facebook_messenger = 0x7f11039a;

    public static final int glyph_brands_facebook_square = 0x7f11039b;

    public static final int glyph_brands_firefox = 0x7f11039c;

    public static final int glyph_brands_first_order = 0x7f11039d;

    public static final int glyph_brands_firstdraft = 0x7f11039e;

    public static final int glyph_brands_flickr = 0x7f11039f;

    public static final int glyph_brands_flipboard = 0x7f1103a0;

    public static final int glyph_brands_fly = 0x7f1103a1;

    public static final int glyph_brands_font_awesome = 0x7f1103a2;

    public static final int glyph_brands_font_awesome_alt = 0x7f1103a3;

    public static final int glyph_brands_font_awesome_flag = 0x7f1103a4;

    public static final int glyph_brands_fonticons = 0x7f1103a5;

    public static final int glyph_brands_fonticons_fi = 0x7f1103a6;

    public static final int glyph_brands_fort_awesome = 0x7f1103a7;

    public static final int glyph_brands_fort_awesome_alt = 0x7f1103a8;

    public static final int glyph_brands_forumbee = 0x7f1103a9;

    public static final int glyph_brands_foursquare = 0x7f1103aa;

    public static final int glyph_brands_free_code_camp = 0x7f1103ab;

    public static final int glyph_brands_freebsd = 0x7f1103ac;

    public static final int glyph_brands_get_pocket = 0x7f1103ad;

    public static final int glyph_brands_gg = 0x7f1103ae;

    public static final int glyph_brands_gg_circle = 0x7f1103af;

    public static final int glyph_brands_git = 0x7f1103b0;

    public static final int glyph_brands_git_square = 0x7f1103b1;

    public static final int glyph_brands_github = 0x7f1103b2;

    public static final int glyph_brands_github_alt = 0x7f1103b3;

    public static final int glyph_brands_github_square = 0x7f1103b4;

    public static final int glyph_brands_gitkraken = 0x7f1103b5;

    public static final int glyph_brands_gitlab = 0x7f1103b6;

    public static final int glyph_brands_gitter = 0x7f1103b7;

    public static final int glyph_brands_glide = 0x7f1103b8;

    public static final int glyph_brands_glide_g = 0x7f1103b9;

    public static final int glyph_brands_gofore = 0x7f1103ba;

    public static final int glyph_brands_goodreads = 0x7f1103bb;

    public static final int glyph_brands_goodreads_g = 0x7f1103bc;

    public static final int glyph_brands_google = 0x7f1103bd;

    public static final int glyph_brands_google_drive = 0x7f1103be;

    public static final int glyph_brands_google_play = 0x7f1103bf;

    public static final int glyph_brands_google_plus = 0x7f1103c0;

    public static final int glyph_brands_google_plus_g = 0x7f1103c1;

    public static final int glyph_brands_google_plus_square = 0x7f1103c2;

    public static final int glyph_brands_google_wallet = 0x7f1103c3;

    public static final int glyph_brands_gratipay = 0x7f1103c4;

    public static final int glyph_brands_grav = 0x7f1103c5;

    public static final int glyph_brands_gripfire = 0x7f1103c6;

    public static final int glyph_brands_grunt = 0x7f1103c7;

    public static final int glyph_brands_gulp = 0x7f1103c8;

    public static final int glyph_brands_hacker_news = 0x7f1103c9;

    public static final int glyph_brands_hacker_news_square = 0x7f1103ca;

    public static final int glyph_brands_hips = 0x7f1103cb;

    public static final int glyph_brands_hire_a_helper = 0x7f1103cc;

    public static final int glyph_brands_hooli = 0x7f1103cd;

    public static final int glyph_brands_hotjar = 0x7f1103ce;

    public static final int glyph_brands_houzz = 0x7f1103cf;

    public static final int glyph_brands_html5 = 0x7f1103d0;

    public static final int glyph_brands_hubspot = 0x7f1103d1;

    public static final int glyph_brands_imdb = 0x7f1103d2;

    public static final int glyph_brands_instagram = 0x7f1103d3;

    public static final int glyph_brands_internet_explorer = 0x7f1103d4;

    public static final int glyph_brands_ioxhost = 0x7f1103d5;

    public static final int glyph_brands_itunes = 0x7f1103d6;

    public static final int glyph_brands_itunes_note = 0x7f1103d7;

    public static final int glyph_brands_jenkins = 0x7f1103d8;

    public static final int glyph_brands_joget = 0x7f1103d9;

    public static final int glyph_brands_joomla = 0x7f1103da;

    public static final int glyph_brands_js = 0x7f1103db;

    public static final int glyph_brands_js_square = 0x7f1103dc;

    public static final int glyph_brands_jsfiddle = 0x7f1103dd;

    public static final int glyph_brands_keycdn = 0x7f1103de;

    public static final int glyph_brands_kickstarter = 0x7f1103df;

    public static final int glyph_brands_kickstarter_k = 0x7f1103e0;

    public static final int glyph_brands_korvue = 0x7f1103e1;

    public static final int glyph_brands_laravel = 0x7f1103e2;

    public static final int glyph_brands_lastfm = 0x7f1103e3;

    public static final int glyph_brands_lastfm_square = 0x7f1103e4;

    public static final int glyph_brands_leanpub = 0x7f1103e5;

    public static final int glyph_brands_less = 0x7f1103e6;

    public static final int glyph_brands_line = 0x7f1103e7;

    public static final int glyph_brands_linkedin = 0x7f1103e8;

    public static final int glyph_brands_linkedin_in = 0x7f1103e9;

    public static final int glyph_brands_linode = 0x7f1103ea;

    public static final int glyph_brands_linux = 0x7f1103eb;

    public static final int glyph_brands_lyft = 0x7f1103ec;

    public static final int glyph_brands_magento = 0x7f1103ed;

    public static final int glyph_brands_maxcdn = 0x7f1103ee;

    public static final int glyph_brands_medapps = 0x7f1103ef;

    public static final int glyph_brands_medium = 0x7f1103f0;

    public static final int glyph_brands_medium_m = 0x7f1103f1;

    public static final int glyph_brands_medrt = 0x7f1103f2;

    public static final int glyph_brands_meetup = 0x7f1103f3;

    public static final int glyph_brands_microsoft = 0x7f1103f4;

    public static final int glyph_brands_mix = 0x7f1103f5;

    public static final int glyph_brands_mixcloud = 0x7f1103f6;

    public static final int glyph_brands_mizuni = 0x7f1103f7;

    public static final int glyph_brands_modx = 0x7f1103f8;

    public static final int glyph_brands_monero = 0x7f1103f9;

    public static final int glyph_brands_napster = 0x7f1103fa;

    public static final int glyph_brands_nintendo_switch = 0x7f1103fb;

    public static final int glyph_brands_node = 0x7f1103fc;

    public static final int glyph_brands_node_js = 0x7f1103fd;

    public static final int glyph_brands_npm = 0x7f1103fe;

    public static final int glyph_brands_ns8 = 0x7f1103ff;

    public static final int glyph_brands_nutritionix = 0x7f110400;

    public static final int glyph_brands_odnoklassniki = 0x7f110401;

    public static final int glyph_brands_odnoklassniki_square = 0x7f110402;

    public static final int glyph_brands_opencart = 0x7f110403;

    public static final int glyph_brands_openid = 0x7f110404;

    public static final int glyph_brands_opera = 0x7f110405;

    public static final int glyph_brands_optin_monster = 0x7f110406;

    public static final int glyph_brands_osi = 0x7f110407;

    public static final int glyph_brands_page4 = 0x7f110408;

    public static final int glyph_brands_pagelines = 0x7f110409;

    public static final int glyph_brands_palfed = 0x7f11040a;

    public static final int glyph_brands_patreon = 0x7f11040b;

    public static final int glyph_brands_paypal = 0x7f11040c;

    public static final int glyph_brands_periscope = 0x7f11040d;

    public static final int glyph_brands_phabricator = 0x7f11040e;

    public static final int glyph_brands_phoenix_framework = 0x7f11040f;

    public static final int glyph_brands_php = 0x7f110410;

    public static final int glyph_brands_pied_piper = 0x7f110411;

    public static final int glyph_brands_pied_piper_alt = 0x7f110412;

    public static final int glyph_brands_pied_piper_pp = 0x7f110413;

    public static final int glyph_brands_pinterest = 0x7f110414;

    public static final int glyph_brands_pinterest_p = 0x7f110415;

    public static final int glyph_brands_pinterest_square = 0x7f110416;

    public static final int glyph_brands_playstation = 0x7f110417;

    public static final int glyph_brands_product_hunt = 0x7f110418;

    public static final int glyph_brands_pushed = 0x7f110419;

    public static final int glyph_brands_python = 0x7f11041a;

    public static final int glyph_brands_qq = 0x7f11041b;

    public static final int glyph_brands_quinscape = 0x7f11041c;

    public static final int glyph_brands_quora = 0x7f11041d;

    public static final int glyph_brands_ravelry = 0x7f11041e;

    public static final int glyph_brands_react = 0x7f11041f;

    public static final int glyph_brands_rebel = 0x7f110420;

    public static final int glyph_brands_red_river = 0x7f110421;

    public static final int glyph_brands_reddit = 0x7f110422;

    public static final int glyph_brands_reddit_alien = 0x7f110423;

    public static final int glyph_brands_reddit_square = 0x7f110424;

    public static final int glyph_brands_rendact = 0x7f110425;

    public static final int glyph_brands_renren = 0x7f110426;

    public static final int glyph_brands_replyd = 0x7f110427;

    public static final int glyph_brands_resolving = 0x7f110428;

    public static final int glyph_brands_rocketchat = 0x7f110429;

    public static final int glyph_brands_rockrms = 0x7f11042a;

    public static final int glyph_brands_safari = 0x7f11042b;

    public static final int glyph_brands_sass = 0x7f11042c;

    public static final int glyph_brands_schlix = 0x7f11042d;

    public static final int glyph_brands_scribd = 0x7f11042e;

    public static final int glyph_brands_searchengin = 0x7f11042f;

    public static final int glyph_brands_sellcast = 0x7f110430;

    public static final int glyph_brands_sellsy = 0x7f110431;

    public static final int glyph_brands_servicestack = 0x7f110432;

    public static final int glyph_brands_shirtsinbulk = 0x7f110433;

    public static final int glyph_brands_simplybuilt = 0x7f110434;

    public static final int glyph_brands_sistrix = 0x7f110435;

    public static final int glyph_brands_skyatlas = 0x7f110436;

    public static final int glyph_brands_skype = 0x7f110437;

    public static final int glyph_brands_slack = 0x7f110438;

    public static final int glyph_brands_slack_hash = 0x7f110439;

    public static final int glyph_brands_slideshare = 0x7f11043a;

    public static final int glyph_brands_snapchat = 0x7f11043b;

    public static final int glyph_brands_snapchat_ghost = 0x7f11043c;

    public static final int glyph_brands_snapchat_square = 0x7f11043d;

    public static final int glyph_brands_soundcloud = 0x7f11043e;

    public static final int glyph_brands_speakap = 0x7f11043f;

    public static final int glyph_brands_spotify = 0x7f110440;

    public static final int glyph_brands_stack_exchange = 0x7f110441;

    public static final int glyph_brands_stack_overflow = 0x7f110442;

    public static final int glyph_brands_staylinked = 0x7f110443;

    public static final int glyph_brands_steam = 0x7f110444;

    public static final int glyph_brands_steam_square = 0x7f110445;

    public static final int glyph_brands_steam_symbol = 0x7f110446;

    public static final int glyph_brands_sticker_mule = 0x7f110447;

    public static final int glyph_brands_strava = 0x7f110448;

    public static final int glyph_brands_stripe = 0x7f110449;

    public static final int glyph_brands_stripe_s = 0x7f11044a;

    public static final int glyph_brands_studiovinari = 0x7f11044b;

    public static final int glyph_brands_stumbleupon = 0x7f11044c;

    public static final int glyph_brands_stumbleupon_circle = 0x7f11044d;

    public static final int glyph_brands_superpowers = 0x7f11044e;

    public static final int glyph_brands_supple = 0x7f11044f;

    public static final int glyph_brands_telegram = 0x7f110450;

    public static final int glyph_brands_telegram_plane = 0x7f110451;

    public static final int glyph_brands_tencent_weibo = 0x7f110452;

    public static final int glyph_brands_themeisle = 0x7f110453;

    public static final int glyph_brands_trello = 0x7f110454;

    public static final int glyph_brands_tripadvisor = 0x7f110455;

    public static final int glyph_brands_tumblr = 0x7f110456;

    public static final int glyph_brands_tumblr_square = 0x7f110457;

    public static final int glyph_brands_twitch = 0x7f110458;

    public static final int glyph_brands_twitter = 0x7f110459;

    public static final int glyph_brands_twitter_square = 0x7f11045a;

    public static final int glyph_brands_typo3 = 0x7f11045b;

    public static final int glyph_brands_uber = 0x7f11045c;

    public static final int glyph_brands_uikit = 0x7f11045d;

    public static final int glyph_brands_uniregistry = 0x7f11045e;

    public static final int glyph_brands_untappd = 0x7f11045f;

    public static final int glyph_brands_usb = 0x7f110460;

    public static final int glyph_brands_ussunnah = 0x7f110461;

    public static final int glyph_brands_vaadin = 0x7f110462;

    public static final int glyph_brands_viacoin = 0x7f110463;

    public static final int glyph_brands_viadeo = 0x7f110464;

    public static final int glyph_brands_viadeo_square = 0x7f110465;

    public static final int glyph_brands_viber = 0x7f110466;

    public static final int glyph_brands_vimeo = 0x7f110467;

    public static final int glyph_brands_vimeo_square = 0x7f110468;

    public static final int glyph_brands_vimeo_v = 0x7f110469;

    public static final int glyph_brands_vine = 0x7f11046a;

    public static final int glyph_brands_vk = 0x7f11046b;

    public static final int glyph_brands_vnv = 0x7f11046c;

    public static final int glyph_brands_vuejs = 0x7f11046d;

    public static final int glyph_brands_weibo = 0x7f11046e;

    public static final int glyph_brands_weixin = 0x7f11046f;

    public static final int glyph_brands_whatsapp = 0x7f110470;

    public static final int glyph_brands_whatsapp_square = 0x7f110471;

    public static final int glyph_brands_whmcs = 0x7f110472;

    public static final int glyph_brands_wikipedia_w = 0x7f110473;

    public static final int glyph_brands_windows = 0x7f110474;

    public static final int glyph_brands_wordpress = 0x7f110475;

    public static final int glyph_brands_wordpress_simple = 0x7f110476;

    public static final int glyph_brands_wpbeginner = 0x7f110477;

    public static final int glyph_brands_wpexplorer = 0x7f110478;

    public static final int glyph_brands_wpforms = 0x7f110479;

    public static final int glyph_brands_xbox = 0x7f11047a;

    public static final int glyph_brands_xing = 0x7f11047b;

    public static final int glyph_brands_xing_square = 0x7f11047c;

    public static final int glyph_brands_y_combinator = 0x7f11047d;

    public static final int glyph_brands_yahoo = 0x7f11047e;

    public static final int glyph_brands_yandex = 0x7f11047f;

    public static final int glyph_brands_yandex_international = 0x7f110480;

    public static final int glyph_brands_yelp = 0x7f110481;

    public static final int glyph_brands_yoast = 0x7f110482;

    public static final int glyph_brands_youtube = 0x7f110483;

    public static final int glyph_brands_youtube_square = 0x7f110484;

    public static final int glyph_regular_address_book = 0x7f110485;

    public static final int glyph_regular_address_card = 0x7f110486;

    public static final int glyph_regular_arrow_alt_circle_down = 0x7f110487;

    public static final int glyph_regular_arrow_alt_circle_left = 0x7f110488;

    public static final int glyph_regular_arrow_alt_circle_right = 0x7f110489;

    public static final int glyph_regular_arrow_alt_circle_up = 0x7f11048a;

    public static final int glyph_regular_bell = 0x7f11048b;

    public static final int glyph_regular_bell_slash = 0x7f11048c;

    public static final int glyph_regular_bookmark = 0x7f11048d;

    public static final int glyph_regular_building = 0x7f11048e;

    public static final int glyph_regular_calendar = 0x7f11048f;

    public static final int glyph_regular_calendar_alt = 0x7f110490;

    public static final int glyph_regular_calendar_check = 0x7f110491;

    public static final int glyph_regular_calendar_minus = 0x7f110492;

    public static final int glyph_regular_calendar_plus = 0x7f110493;

    public static final int glyph_regular_calendar_times = 0x7f110494;

    public static final int glyph_regular_caret_square_down = 0x7f110495;

    public static final int glyph_regular_caret_square_left = 0x7f110496;

    public static final int glyph_regular_caret_square_right = 0x7f110497;

    public static final int glyph_regular_caret_square_up = 0x7f110498;

    public static final int glyph_regular_chart_bar = 0x7f110499;

    public static final int glyph_regular_check_circle = 0x7f11049a;

    public static final int glyph_regular_check_square = 0x7f11049b;

    public static final int glyph_regular_circle = 0x7f11049c;

    public static final int glyph_regular_clipboard = 0x7f11049d;

    public static final int glyph_regular_clock = 0x7f11049e;

    public static final int glyph_regular_clone = 0x7f11049f;

    public static final int glyph_regular_closed_captioning = 0x7f1104a0;

    public static final int glyph_regular_comment = 0x7f1104a1;

    public static final int glyph_regular_comment_alt = 0x7f1104a2;

    public static final int glyph_regular_comments = 0x7f1104a3;

    public static final int glyph_regular_compass = 0x7f1104a4;

    public static final int glyph_regular_copy = 0x7f1104a5;

    public static final int glyph_regular_copyright = 0x7f1104a6;

    public static final int glyph_regular_credit_card = 0x7f1104a7;

    public static final int glyph_regular_dot_circle = 0x7f1104a8;

    public static final int glyph_regular_edit = 0x7f1104a9;

    public static final int glyph_regular_envelope = 0x7f1104aa;

    public static final int glyph_regular_envelope_open = 0x7f1104ab;

    public static final int glyph_regular_eye_slash = 0x7f1104ac;

    public static final int glyph_regular_file = 0x7f1104ad;

    public static final int glyph_regular_file_alt = 0x7f1104ae;

    public static final int glyph_regular_file_archive = 0x7f1104af;

    public static final int glyph_regular_file_audio = 0x7f1104b0;

    public static final int glyph_regular_file_code = 0x7f1104b1;

    public static final int glyph_regular_file_excel = 0x7f1104b2;

    public static final int glyph_regular_file_image = 0x7f1104b3;

    public static final int glyph_regular_file_pdf = 0x7f1104b4;

    public static final int glyph_regular_file_powerpoint = 0x7f1104b5;

    public static final int glyph_regular_file_video = 0x7f1104b6;

    public static final int glyph_regular_file_word = 0x7f1104b7;

    public static final int glyph_regular_flag = 0x7f1104b8;

    public static final int glyph_regular_folder = 0x7f1104b9;

    public static final int glyph_regular_folder_open = 0x7f1104ba;

    public static final int glyph_regular_frown = 0x7f1104bb;

    public static final int glyph_regular_futbol = 0x7f1104bc;

    public static final int glyph_regular_gem = 0x7f1104bd;

    public static final int glyph_regular_hand_lizard = 0x7f1104be;

    public static final int glyph_regular_hand_paper = 0x7f1104bf;

    public static final int glyph_regular_hand_peace = 0x7f1104c0;

    public static final int glyph_regular_hand_point_down = 0x7f1104c1;

    public static final int glyph_regular_hand_point_left = 0x7f1104c2;

    public static final int glyph_regular_hand_point_right = 0x7f1104c3;

    public static final int glyph_regular_hand_point_up = 0x7f1104c4;

    public static final int glyph_regular_hand_pointer = 0x7f1104c5;

    public static final int glyph_regular_hand_rock = 0x7f1104c6;

    public static final int glyph_regular_hand_scissors = 0x7f1104c7;

    public static final int glyph_regular_hand_spock = 0x7f1104c8;

    public static final int glyph_regular_handshake = 0x7f1104c9;

    public static final int glyph_regular_hdd = 0x7f1104ca;

    public static final int glyph_regular_heart = 0x7f1104cb;

    public static final int glyph_regular_hospital = 0x7f1104cc;

    public static final int glyph_regular_hourglass = 0x7f1104cd;

    public static final int glyph_regular_id_badge = 0x7f1104ce;

    public static final int glyph_regular_id_card = 0x7f1104cf;

    public static final int glyph_regular_image = 0x7f1104d0;

    public static final int glyph_regular_images = 0x7f1104d1;

    public static final int glyph_regular_keyboard = 0x7f1104d2;

    public static final int glyph_regular_lemon = 0x7f1104d3;

    public static final int glyph_regular_life_ring = 0x7f1104d4;

    public static final int glyph_regular_lightbulb = 0x7f1104d5;

    public static final int glyph_regular_list_alt = 0x7f1104d6;

    public static final int glyph_regular_map = 0x7f1104d7;

    public static final int glyph_regular_meh = 0x7f1104d8;

    public static final int glyph_regular_minus_square = 0x7f1104d9;

    public static final int glyph_regular_money_bill_alt = 0x7f1104da;

    public static final int glyph_regular_moon = 0x7f1104db;

    public static final int glyph_regular_newspaper = 0x7f1104dc;

    public static final int glyph_regular_object_group = 0x7f1104dd;

    public static final int glyph_regular_object_ungroup = 0x7f1104de;

    public static final int glyph_regular_paper_plane = 0x7f1104df;

    public static final int glyph_regular_pause_circle = 0x7f1104e0;

    public static final int glyph_regular_play_circle = 0x7f1104e1;

    public static final int glyph_regular_plus_square = 0x7f1104e2;

    public static final int glyph_regular_question_circle = 0x7f1104e3;

    public static final int glyph_regular_registered = 0x7f1104e4;

    public static final int glyph_regular_save = 0x7f1104e5;

    public static final int glyph_regular_share_square = 0x7f1104e6;

    public static final int glyph_regular_smile = 0x7f1104e7;

    public static final int glyph_regular_snowflake = 0x7f1104e8;

    public static final int glyph_regular_square = 0x7f1104e9;

    public static final int glyph_regular_star = 0x7f1104ea;

    public static final int glyph_regular_star_half = 0x7f1104eb;

    public static final int glyph_regular_sticky_note = 0x7f1104ec;

    public static final int glyph_regular_stop_circle = 0x7f1104ed;

    public static final int glyph_regular_sun = 0x7f1104ee;

    public static final int glyph_regular_thumbs_down = 0x7f1104ef;

    public static final int glyph_regular_thumbs_up = 0x7f1104f0;

    public static final int glyph_regular_times_circle = 0x7f1104f1;

    public static final int glyph_regular_trash_alt = 0x7f1104f2;

    public static final int glyph_regular_user = 0x7f1104f3;

    public static final int glyph_regular_user_circle = 0x7f1104f4;

    public static final int glyph_regular_window_close = 0x7f1104f5;

    public static final int glyph_regular_window_maximize = 0x7f1104f6;

    public static final int glyph_regular_window_minimize = 0x7f1104f7;

    public static final int glyph_regular_window_restore = 0x7f1104f8;

    public static final int glyph_solid_address_book = 0x7f1104f9;

    public static final int glyph_solid_address_card = 0x7f1104fa;

    public static final int glyph_solid_adjust = 0x7f1104fb;

    public static final int glyph_solid_align_center = 0x7f1104fc;

    public static final int glyph_solid_align_justify = 0x7f1104fd;

    public static final int glyph_solid_align_left = 0x7f1104fe;

    public static final int glyph_solid_align_right = 0x7f1104ff;

    public static final int glyph_solid_ambulance = 0x7f110500;

    public static final int glyph_solid_american_sign_language_interpreting = 0x7f110501;

    public static final int glyph_solid_anchor = 0x7f110502;

    public static final int glyph_solid_angle_double_down = 0x7f110503;

    public static final int glyph_solid_angle_double_left = 0x7f110504;

    public static final int glyph_solid_angle_double_right = 0x7f110505;

    public static final int glyph_solid_angle_double_up = 0x7f110506;

    public static final int glyph_solid_angle_down = 0x7f110507;

    public static final int glyph_solid_angle_left = 0x7f110508;

    public static final int glyph_solid_angle_right = 0x7f110509;

    public static final int glyph_solid_angle_up = 0x7f11050a;

    public static final int glyph_solid_archive = 0x7f11050b;

    public static final int glyph_solid_arrow_alt_circle_down = 0x7f11050c;

    public static final int glyph_solid_arrow_alt_circle_left = 0x7f11050d;

    public static final int glyph_solid_arrow_alt_circle_right = 0x7f11050e;

    public static final int glyph_solid_arrow_alt_circle_up = 0x7f11050f;

    public static final int glyph_solid_arrow_circle_down = 0x7f110510;

    public static final int glyph_solid_arrow_circle_left = 0x7f110511;

    public static final int glyph_solid_arrow_circle_right = 0x7f110512;

    public static final int glyph_solid_arrow_circle_up = 0x7f110513;

    public static final int glyph_solid_arrow_down = 0x7f110514;

    public static final int glyph_solid_arrow_left = 0x7f110515;

    public static final int glyph_solid_arrow_right = 0x7f110516;

    public static final int glyph_solid_arrow_up = 0x7f110517;

    public static final int glyph_solid_arrows_alt = 0x7f110518;

    public static final int glyph_solid_arrows_alt_h = 0x7f110519;

    public static final int glyph_solid_arrows_alt_v = 0x7f11051a;

    public static final int glyph_solid_assistive_listening_systems = 0x7f11051b;

    public static final int glyph_solid_asterisk = 0x7f11051c;

    public static final int glyph_solid_at = 0x7f11051d;

    public static final int glyph_solid_audio_description = 0x7f11051e;

    public static final int glyph_solid_backward = 0x7f11051f;

    public static final int glyph_solid_balance_scale = 0x7f110520;

    public static final int glyph_solid_ban = 0x7f110521;

    public static final int glyph_solid_barcode = 0x7f110522;

    public static final int glyph_solid_bars = 0x7f110523;

    public static final int glyph_solid_baseball_ball = 0x7f110524;

    public static final int glyph_solid_basketball_ball = 0x7f110525;

    public static final int glyph_solid_bath = 0x7f110526;

    public static final int glyph_solid_battery_empty = 0x7f110527;

    public static final int glyph_solid_battery_full = 0x7f110528;

    public static final int glyph_solid_battery_half = 0x7f110529;

    public static final int glyph_solid_battery_quarter = 0x7f11052a;

    public static final int glyph_solid_battery_three_quarters = 0x7f11052b;

    public static final int glyph_solid_bed = 0x7f11052c;

    public static final int glyph_solid_beer = 0x7f11052d;

    public static final int glyph_solid_bell = 0x7f11052e;

    public static final int glyph_solid_bell_slash = 0x7f11052f;

    public static final int glyph_solid_bicycle = 0x7f110530;

    public static final int glyph_solid_binoculars = 0x7f110531;

    public static final int glyph_solid_birthday_cake = 0x7f110532;

    public static final int glyph_solid_blind = 0x7f110533;

    public static final int glyph_solid_bold = 0x7f110534;

    public static final int glyph_solid_bolt = 0x7f110535;

    public static final int glyph_solid_bomb = 0x7f110536;

    public static final int glyph_solid_book = 0x7f110537;

    public static final int glyph_solid_bookmark = 0x7f110538;

    public static final int glyph_solid_bowling_ball = 0x7f110539;

    public static final int glyph_solid_braille = 0x7f11053a;

    public static final int glyph_solid_briefcase = 0x7f11053b;

    public static final int glyph_solid_bug = 0x7f11053c;

    public static final int glyph_solid_building = 0x7f11053d;

    public static final int glyph_solid_bullhorn = 0x7f11053e;

    public static final int glyph_solid_bullseye = 0x7f11053f;

    public static final int glyph_solid_bus = 0x7f110540;

    public static final int glyph_solid_calculator = 0x7f110541;

    public static final int glyph_solid_calendar = 0x7f110542;

    public static final int glyph_solid_calendar_alt = 0x7f110543;

    public static final int glyph_solid_calendar_check = 0x7f110544;

    public static final int glyph_solid_calendar_minus = 0x7f110545;

    public static final int glyph_solid_calendar_plus = 0x7f110546;

    public static final int glyph_solid_calendar_times = 0x7f110547;

    public static final int glyph_solid_camera = 0x7f110548;

    public static final int glyph_solid_camera_retro = 0x7f110549;

    public static final int glyph_solid_car = 0x7f11054a;

    public static final int glyph_solid_caret_down = 0x7f11054b;

    public static final int glyph_solid_caret_left = 0x7f11054c;

    public static final int glyph_solid_caret_right = 0x7f11054d;

    public static final int glyph_solid_caret_square_down = 0x7f11054e;

    public static final int glyph_solid_caret_square_left = 0x7f11054f;

    public static final int glyph_solid_caret_square_right = 0x7f110550;

    public static final int glyph_solid_caret_square_up = 0x7f110551;

    public static final int glyph_solid_caret_up = 0x7f110552;

    public static final int glyph_solid_cart_arrow_down = 0x7f110553;

    public static final int glyph_solid_cart_plus = 0x7f110554;

    public static final int glyph_solid_certificate = 0x7f110555;

    public static final int glyph_solid_chart_area = 0x7f110556;

    public static final int glyph_solid_chart_bar = 0x7f110557;

    public static final int glyph_solid_chart_line = 0x7f110558;

    public static final int glyph_solid_chart_pie = 0x7f110559;

    public static final int glyph_solid_check = 0x7f11055a;

    public static final int glyph_solid_check_circle = 0x7f11055b;

    public static final int glyph_solid_check_square = 0x7f11055c;

    public static final int glyph_solid_chess = 0x7f11055d;

    public static final int glyph_solid_chess_bishop = 0x7f11055e;

    public static final int glyph_solid_chess_board = 0x7f11055f;

    public static final int glyph_solid_chess_king = 0x7f110560;

    public static final int glyph_solid_chess_knight = 0x7f110561;

    public static final int glyph_solid_chess_pawn = 0x7f110562;

    public static final int glyph_solid_chess_queen = 0x7f110563;

    public static final int glyph_solid_chess_rook = 0x7f110564;

    public static final int glyph_solid_chevron_circle_down = 0x7f110565;

    public static final int glyph_solid_chevron_circle_left = 0x7f110566;

    public static final int glyph_solid_chevron_circle_right = 0x7f110567;

    public static final int glyph_solid_chevron_circle_up = 0x7f110568;

    public static final int glyph_solid_chevron_down = 0x7f110569;

    public static final int glyph_solid_chevron_left = 0x7f11056a;

    public static final int glyph_solid_chevron_right = 0x7f11056b;

    public static final int glyph_solid_chevron_up = 0x7f11056c;

    public static final int glyph_solid_child = 0x7f11056d;

    public static final int glyph_solid_circle = 0x7f11056e;

    public static final int glyph_solid_circle_notch = 0x7f11056f;

    public static final int glyph_solid_clipboard = 0x7f110570;

    public static final int glyph_solid_clock = 0x7f110571;

    public static final int glyph_solid_clone = 0x7f110572;

    public static final int glyph_solid_closed_captioning = 0x7f110573;

    public static final int glyph_solid_cloud = 0x7f110574;

    public static final int glyph_solid_cloud_download_alt = 0x7f110575;

    public static final int glyph_solid_cloud_upload_alt = 0x7f110576;

    public static final int glyph_solid_code = 0x7f110577;

    public static final int glyph_solid_code_branch = 0x7f110578;

    public static final int glyph_solid_coffee = 0x7f110579;

    public static final int glyph_solid_cog = 0x7f11057a;

    public static final int glyph_solid_cogs = 0x7f11057b;

    public static final int glyph_solid_columns = 0x7f11057c;

    public static final int glyph_solid_comment = 0x7f11057d;

    public static final int glyph_solid_comment_alt = 0x7f11057e;

    public static final int glyph_solid_comments = 0x7f11057f;

    public static final int glyph_solid_compass = 0x7f110580;

    public static final int glyph_solid_compress = 0x7f110581;

    public static final int glyph_solid_copy = 0x7f110582;

    public static final int glyph_solid_copyright = 0x7f110583;

    public static final int glyph_solid_credit_card = 0x7f110584;

    public static final int glyph_solid_crop = 0x7f110585;

    public static final int glyph_solid_crosshairs = 0x7f110586;

    public static final int glyph_solid_cube = 0x7f110587;

    public static final int glyph_solid_cubes = 0x7f110588;

    public static final int glyph_solid_cut = 0x7f110589;

    public static final int glyph_solid_database = 0x7f11058a;

    public static final int glyph_solid_deaf = 0x7f11058b;

    public static final int glyph_solid_desktop = 0x7f11058c;

    public static final int glyph_solid_dollar_sign = 0x7f11058d;

    public static final int glyph_solid_dot_circle = 0x7f11058e;

    public static final int glyph_solid_download = 0x7f11058f;

    public static final int glyph_solid_edit = 0x7f110590;

    public static final int glyph_solid_eject = 0x7f110591;

    public static final int glyph_solid_ellipsis_h = 0x7f110592;

    public static final int glyph_solid_ellipsis_v = 0x7f110593;

    public static final int glyph_solid_envelope = 0x7f110594;

    public static final int glyph_solid_envelope_open = 0x7f110595;

    public static final int glyph_solid_envelope_square = 0x7f110596;

    public static final int glyph_solid_eraser = 0x7f110597;

    public static final int glyph_solid_euro_sign = 0x7f110598;

    public static final int glyph_solid_exchange_alt = 0x7f110599;

    public static final int glyph_solid_exclamation = 0x7f11059a;

    public static final int glyph_solid_exclamation_circle = 0x7f11059b;

    public static final int glyph_solid_exclamation_triangle = 0x7f11059c;

    public static final int glyph_solid_expand = 0x7f11059d;

    public static final int glyph_solid_expand_arrows_alt = 0x7f11059e;

    public static final int glyph_solid_external_link_alt = 0x7f11059f;

    public static final int glyph_solid_external_link_square_alt = 0x7f1105a0;

    public static final int glyph_solid_eye = 0x7f1105a1;

    public static final int glyph_solid_eye_dropper = 0x7f1105a2;

    public static final int glyph_solid_eye_slash = 0x7f1105a3;

    public static final int glyph_solid_fast_backward = 0x7f1105a4;

    public static final int glyph_solid_fast_forward = 0x7f1105a5;

    public static final int glyph_solid_fax = 0x7f1105a6;

    public static final int glyph_solid_female = 0x7f1105a7;

    public static final int glyph_solid_fighter_jet = 0x7f1105a8;

    public static final int glyph_solid_file = 0x7f1105a9;

    public static final int glyph_solid_file_alt = 0x7f1105aa;

    public static final int glyph_solid_file_archive = 0x7f1105ab;

    public static final int glyph_solid_file_audio = 0x7f1105ac;

    public static final int glyph_solid_file_code = 0x7f1105ad;

    public static final int glyph_solid_file_excel = 0x7f1105ae;

    public static final int glyph_solid_file_image = 0x7f1105af;

    public static final int glyph_solid_file_pdf = 0x7f1105b0;

    public static final int glyph_solid_file_powerpoint = 0x7f1105b1;

    public static final int glyph_solid_file_video = 0x7f1105b2;

    public static final int glyph_solid_file_word = 0x7f1105b3;

    public static final int glyph_solid_film = 0x7f1105b4;

    public static final int glyph_solid_filter = 0x7f1105b5;

    public static final int glyph_solid_fire = 0x7f1105b6;

    public static final int glyph_solid_fire_extinguisher = 0x7f1105b7;

    public static final int glyph_solid_flag = 0x7f1105b8;

    public static final int glyph_solid_flag_checkered = 0x7f1105b9;

    public static final int glyph_solid_flask = 0x7f1105ba;

    public static final int glyph_solid_folder = 0x7f1105bb;

    public static final int glyph_solid_folder_open = 0x7f1105bc;

    public static final int glyph_solid_font = 0x7f1105bd;

    public static final int glyph_solid_football_ball = 0x7f1105be;

    public static final int glyph_solid_forward = 0x7f1105bf;

    public static final int glyph_solid_frown = 0x7f1105c0;

    public static final int glyph_solid_futbol = 0x7f1105c1;

    public static final int glyph_solid_gamepad = 0x7f1105c2;

    public static final int glyph_solid_gavel = 0x7f1105c3;

    public static final int glyph_solid_gem = 0x7f1105c4;

    public static final int glyph_solid_genderless = 0x7f1105c5;

    public static final int glyph_solid_gift = 0x7f1105c6;

    public static final int glyph_solid_glass_martini = 0x7f1105c7;

    public static final int glyph_solid_globe = 0x7f1105c8;

    public static final int glyph_solid_golf_ball = 0x7f1105c9;

    public static final int glyph_solid_graduation_cap = 0x7f1105ca;

    public static final int glyph_solid_h_square = 0x7f1105cb;

    public static final int glyph_solid_hand_lizard = 0x7f1105cc;

    public static final int glyph_solid_hand_paper = 0x7f1105cd;

    public static final int glyph_solid_hand_peace = 0x7f1105ce;

    public static final int glyph_solid_hand_point_down = 0x7f1105cf;

    public static final int glyph_solid_hand_point_left = 0x7f1105d0;

    public static final int glyph_solid_hand_point_right = 0x7f1105d1;

    public static final int glyph_solid_hand_point_up = 0x7f1105d2;

    public static final int glyph_solid_hand_pointer = 0x7f1105d3;

    public static final int glyph_solid_hand_rock = 0x7f1105d4;

    public static final int glyph_solid_hand_scissors = 0x7f1105d5;

    public static final int glyph_solid_hand_spock = 0x7f1105d6;

    public static final int glyph_solid_handshake = 0x7f1105d7;

    public static final int glyph_solid_hashtag = 0x7f1105d8;

    public static final int glyph_solid_hdd = 0x7f1105d9;

    public static final int glyph_solid_heading = 0x7f1105da;

    public static final int glyph_solid_headphones = 0x7f1105db;

    public static final int glyph_solid_heart = 0x7f1105dc;

    public static final int glyph_solid_heartbeat = 0x7f1105dd;

    public static final int glyph_solid_history = 0x7f1105de;

    public static final int glyph_solid_hockey_puck = 0x7f1105df;

    public static final int glyph_solid_home = 0x7f1105e0;

    public static final int glyph_solid_hospital = 0x7f1105e1;

    public static final int glyph_solid_hourglass = 0x7f1105e2;

    public static final int glyph_solid_hourglass_end = 0x7f1105e3;

    public static final int glyph_solid_hourglass_half = 0x7f1105e4;

    public static final int glyph_solid_hourglass_start = 0x7f1105e5;

    public static final int glyph_solid_i_cursor = 0x7f1105e6;

    public static final int glyph_solid_id_badge = 0x7f1105e7;

    public static final int glyph_solid_id_card = 0x7f1105e8;

    public static final int glyph_solid_image = 0x7f1105e9;

    public static final int glyph_solid_images = 0x7f1105ea;

    public static final int glyph_solid_inbox = 0x7f1105eb;

    public static final int glyph_solid_indent = 0x7f1105ec;

    public static final int glyph_solid_industry = 0x7f1105ed;

    public static final int glyph_solid_info = 0x7f1105ee;

    public static final int glyph_solid_info_circle = 0x7f1105ef;

    public static final int glyph_solid_italic = 0x7f1105f0;

    public static final int glyph_solid_key = 0x7f1105f1;

    public static final int glyph_solid_keyboard = 0x7f1105f2;

    public static final int glyph_solid_language = 0x7f1105f3;

    public static final int glyph_solid_laptop = 0x7f1105f4;

    public static final int glyph_solid_leaf = 0x7f1105f5;

    public static final int glyph_solid_lemon = 0x7f1105f6;

    public static final int glyph_solid_level_down_alt = 0x7f1105f7;

    public static final int glyph_solid_level_up_alt = 0x7f1105f8;

    public static final int glyph_solid_life_ring = 0x7f1105f9;

    public static final int glyph_solid_lightbulb = 0x7f1105fa;

    public static final int glyph_solid_link = 0x7f1105fb;

    public static final int glyph_solid_lira_sign = 0x7f1105fc;

    public static final int glyph_solid_list = 0x7f1105fd;

    public static final int glyph_solid_list_alt = 0x7f1105fe;

    public static final int glyph_solid_list_ol = 0x7f1105ff;

    public static final int glyph_solid_list_ul = 0x7f110600;

    public static final int glyph_solid_location_arrow = 0x7f110601;

    public static final int glyph_solid_lock = 0x7f110602;

    public static final int glyph_solid_lock_open = 0x7f110603;

    public static final int glyph_solid_long_arrow_alt_down = 0x7f110604;

    public static final int glyph_solid_long_arrow_alt_left = 0x7f110605;

    public static final int glyph_solid_long_arrow_alt_right = 0x7f110606;

    public static final int glyph_solid_long_arrow_alt_up = 0x7f110607;

    public static final int glyph_solid_low_vision = 0x7f110608;

    public static final int glyph_solid_magic = 0x7f110609;

    public static final int glyph_solid_magnet = 0x7f11060a;

    public static final int glyph_solid_male = 0x7f11060b;

    public static final int glyph_solid_map = 0x7f11060c;

    public static final int glyph_solid_map_marker = 0x7f11060d;

    public static final int glyph_solid_map_marker_alt = 0x7f11060e;

    public static final int glyph_solid_map_pin = 0x7f11060f;

    public static final int glyph_solid_map_signs = 0x7f110610;

    public static final int glyph_solid_mars = 0x7f110611;

    public static final int glyph_solid_mars_double = 0x7f110612;

    public static final int glyph_solid_mars_stroke = 0x7f110613;

    public static final int glyph_solid_mars_stroke_h = 0x7f110614;

    public static final int glyph_solid_mars_stroke_v = 0x7f110615;

    public static final int glyph_solid_medkit = 0x7f110616;

    public static final int glyph_solid_meh = 0x7f110617;

    public static final int glyph_solid_mercury = 0x7f110618;

    public static final int glyph_solid_microchip = 0x7f110619;

    public static final int glyph_solid_microphone = 0x7f11061a;

    public static final int glyph_solid_microphone_slash = 0x7f11061b;

    public static final int glyph_solid_minus = 0x7f11061c;

    public static final int glyph_solid_minus_circle = 0x7f11061d;

    public static final int glyph_solid_minus_square = 0x7f11061e;

    public static final int glyph_solid_mobile = 0x7f11061f;

    public static final int glyph_solid_mobile_alt = 0x7f110620;

    public static final int glyph_solid_money_bill_alt = 0x7f110621;

    public static final int glyph_solid_moon = 0x7f110622;

    public static final int glyph_solid_motorcycle = 0x7f110623;

    public static final int glyph_solid_mouse_pointer = 0x7f110624;

    public static final int glyph_solid_music = 0x7f110625;

    public static final int glyph_solid_neuter = 0x7f110626;

    public static final int glyph_solid_newspaper = 0x7f110627;

    public static final int glyph_solid_object_group = 0x7f110628;

    public static final int glyph_solid_object_ungroup = 0x7f110629;

    public static final int glyph_solid_outdent = 0x7f11062a;

    public static final int glyph_solid_paint_brush = 0x7f11062b;

    public static final int glyph_solid_paper_plane = 0x7f11062c;

    public static final int glyph_solid_paperclip = 0x7f11062d;

    public static final int glyph_solid_paragraph = 0x7f11062e;

    public static final int glyph_solid_paste = 0x7f11062f;

    public static final int glyph_solid_pause = 0x7f110630;

    public static final int glyph_solid_pause_circle = 0x7f110631;

    public static final int glyph_solid_paw = 0x7f110632;

    public static final int glyph_solid_pen_square = 0x7f110633;

    public static final int glyph_solid_pencil_alt = 0x7f110634;

    public static final int glyph_solid_percent = 0x7f110635;

    public static final int glyph_solid_phone = 0x7f110636;

    public static final int glyph_solid_phone_square = 0x7f110637;

    public static final int glyph_solid_phone_volume = 0x7f110638;

    public static final int glyph_solid_plane = 0x7f110639;

    public static final int glyph_solid_play = 0x7f11063a;

    public static final int glyph_solid_play_circle = 0x7f11063b;

    public static final int glyph_solid_plug = 0x7f11063c;

    public static final int glyph_solid_plus = 0x7f11063d;

    public static final int glyph_solid_plus_circle = 0x7f11063e;

    public static final int glyph_solid_plus_square = 0x7f11063f;

    public static final int glyph_solid_podcast = 0x7f110640;

    public static final int glyph_solid_pound_sign = 0x7f110641;

    public static final int glyph_solid_power_off = 0x7f110642;

    public static final int glyph_solid_print = 0x7f110643;

    public static final int glyph_solid_puzzle_piece = 0x7f110644;

    public static final int glyph_solid_qrcode = 0x7f110645;

    public static final int glyph_solid_question = 0x7f110646;

    public static final int glyph_solid_question_circle = 0x7f110647;

    public static final int glyph_solid_quidditch = 0x7f110648;

    public static final int glyph_solid_quote_left = 0x7f110649;

    public static final int glyph_solid_quote_right = 0x7f11064a;

    public static final int glyph_solid_random = 0x7f11064b;

    public static final int glyph_solid_recycle = 0x7f11064c;

    public static final int glyph_solid_redo = 0x7f11064d;

    public static final int glyph_solid_redo_alt = 0x7f11064e;

    public static final int glyph_solid_registered = 0x7f11064f;

    public static final int glyph_solid_reply = 0x7f110650;

    public static final int glyph_solid_reply_all = 0x7f110651;

    public static final int glyph_solid_retweet = 0x7f110652;

    public static final int glyph_solid_road = 0x7f110653;

    public static final int glyph_solid_rocket = 0x7f110654;

    public static final int glyph_solid_rss = 0x7f110655;

    public static final int glyph_solid_rss_square = 0x7f110656;

    public static final int glyph_solid_ruble_sign = 0x7f110657;

    public static final int glyph_solid_rupee_sign = 0x7f110658;

    public static final int glyph_solid_save = 0x7f110659;

    public static final int glyph_solid_search = 0x7f11065a;

    public static final int glyph_solid_search_minus = 0x7f11065b;

    public static final int glyph_solid_search_plus = 0x7f11065c;

    public static final int glyph_solid_server = 0x7f11065d;

    public static final int glyph_solid_share = 0x7f11065e;

    public static final int glyph_solid_share_alt = 0x7f11065f;

    public static final int glyph_solid_share_alt_square = 0x7f110660;

    public static final int glyph_solid_share_square = 0x7f110661;

    public static final int glyph_solid_shekel_sign = 0x7f110662;

    public static final int glyph_solid_shield_alt = 0x7f110663;

    public static final int glyph_solid_ship = 0x7f110664;

    public static final int glyph_solid_shopping_bag = 0x7f110665;

    public static final int glyph_solid_shopping_basket = 0x7f110666;

    public static final int glyph_solid_shopping_cart = 0x7f110667;

    public static final int glyph_solid_shower = 0x7f110668;

    public static final int glyph_solid_sign_in_alt = 0x7f110669;

    public static final int glyph_solid_sign_language = 0x7f11066a;

    public static final int glyph_solid_sign_out_alt = 0x7f11066b;

    public static final int glyph_solid_signal = 0x7f11066c;

    public static final int glyph_solid_sitemap = 0x7f11066d;

    public static final int glyph_solid_sliders_h = 0x7f11066e;

    public static final int glyph_solid_smile = 0x7f11066f;

    public static final int glyph_solid_snowflake = 0x7f110670;

    public static final int glyph_solid_sort = 0x7f110671;

    public static final int glyph_solid_sort_alpha_down = 0x7f110672;

    public static final int glyph_solid_sort_alpha_up = 0x7f110673;

    public static final int glyph_solid_sort_amount_down = 0x7f110674;

    public static final int glyph_solid_sort_amount_up = 0x7f110675;

    public static final int glyph_solid_sort_down = 0x7f110676;

    public static final int glyph_solid_sort_numeric_down = 0x7f110677;

    public static final int glyph_solid_sort_numeric_up = 0x7f110678;

    public static final int glyph_solid_sort_up = 0x7f110679;

    public static final int glyph_solid_space_shuttle = 0x7f11067a;

    public static final int glyph_solid_spinner = 0x7f11067b;

    public static final int glyph_solid_square = 0x7f11067c;

    public static final int glyph_solid_square_full = 0x7f11067d;

    public static final int glyph_solid_star = 0x7f11067e;

    public static final int glyph_solid_star_half = 0x7f11067f;

    public static final int glyph_solid_step_backward = 0x7f110680;

    public static final int glyph_solid_step_forward = 0x7f110681;

    public static final int glyph_solid_stethoscope = 0x7f110682;

    public static final int glyph_solid_sticky_note = 0x7f110683;

    public static final int glyph_solid_stop = 0x7f110684;

    public static final int glyph_solid_stop_circle = 0x7f110685;

    public static final int glyph_solid_stopwatch = 0x7f110686;

    public static final int glyph_solid_street_view = 0x7f110687;

    public static final int glyph_solid_strikethrough = 0x7f110688;

    public static final int glyph_solid_subscript = 0x7f110689;

    public static final int glyph_solid_subway = 0x7f11068a;

    public static final int glyph_solid_suitcase = 0x7f11068b;

    public static final int glyph_solid_sun = 0x7f11068c;

    public static final int glyph_solid_superscript = 0x7f11068d;

    public static final int glyph_solid_sync = 0x7f11068e;

    public static final int glyph_solid_sync_alt = 0x7f11068f;

    public static final int glyph_solid_table = 0x7f110690;

    public static final int glyph_solid_table_tennis = 0x7f110691;

    public static final int glyph_solid_tablet = 0x7f110692;

    public static final int glyph_solid_tablet_alt = 0x7f110693;

    public static final int glyph_solid_tachometer_alt = 0x7f110694;

    public static final int glyph_solid_tag = 0x7f110695;

    public static final int glyph_solid_tags = 0x7f110696;

    public static final int glyph_solid_tasks = 0x7f110697;

    public static final int glyph_solid_taxi = 0x7f110698;

    public static final int glyph_solid_terminal = 0x7f110699;

    public static final int glyph_solid_text_height = 0x7f11069a;

    public static final int glyph_solid_text_width = 0x7f11069b;

    public static final int glyph_solid_th = 0x7f11069c;

    public static final int glyph_solid_th_large = 0x7f11069d;

    public static final int glyph_solid_th_list = 0x7f11069e;

    public static final int glyph_solid_thermometer_empty = 0x7f11069f;

    public static final int glyph_solid_thermometer_full = 0x7f1106a0;

    public static final int glyph_solid_thermometer_half = 0x7f1106a1;

    public static final int glyph_solid_thermometer_quarter = 0x7f1106a2;

    public static final int glyph_solid_thermometer_three_quarters = 0x7f1106a3;

    public static final int glyph_solid_thumbs_down = 0x7f1106a4;

    public static final int glyph_solid_thumbs_up = 0x7f1106a5;

    public static final int glyph_solid_thumbtack = 0x7f1106a6;

    public static final int glyph_solid_ticket_alt = 0x7f1106a7;

    public static final int glyph_solid_times = 0x7f1106a8;

    public static final int glyph_solid_times_circle = 0x7f1106a9;

    public static final int glyph_solid_tint = 0x7f1106aa;

    public static final int glyph_solid_toggle_off = 0x7f1106ab;

    public static final int glyph_solid_toggle_on = 0x7f1106ac;

    public static final int glyph_solid_trademark = 0x7f1106ad;

    public static final int glyph_solid_train = 0x7f1106ae;

    public static final int glyph_solid_transgender = 0x7f1106af;

    public static final int glyph_solid_transgender_alt = 0x7f1106b0;

    public static final int glyph_solid_trash = 0x7f1106b1;

    public static final int glyph_solid_trash_alt = 0x7f1106b2;

    public static final int glyph_solid_tree = 0x7f1106b3;

    public static final int glyph_solid_trophy = 0x7f1106b4;

    public static final int glyph_solid_truck = 0x7f1106b5;

    public static final int glyph_solid_tty = 0x7f1106b6;

    public static final int glyph_solid_tv = 0x7f1106b7;

    public static final int glyph_solid_umbrella = 0x7f1106b8;

    public static final int glyph_solid_underline = 0x7f1106b9;

    public static final int glyph_solid_undo = 0x7f1106ba;

    public static final int glyph_solid_undo_alt = 0x7f1106bb;

    public static final int glyph_solid_universal_access = 0x7f1106bc;

    public static final int glyph_solid_university = 0x7f1106bd;

    public static final int glyph_solid_unlink = 0x7f1106be;

    public static final int glyph_solid_unlock = 0x7f1106bf;

    public static final int glyph_solid_unlock_alt = 0x7f1106c0;

    public static final int glyph_solid_upload = 0x7f1106c1;

    public static final int glyph_solid_user = 0x7f1106c2;

    public static final int glyph_solid_user_circle = 0x7f1106c3;

    public static final int glyph_solid_user_md = 0x7f1106c4;

    public static final int glyph_solid_user_plus = 0x7f1106c5;

    public static final int glyph_solid_user_secret = 0x7f1106c6;

    public static final int glyph_solid_user_times = 0x7f1106c7;

    public static final int glyph_solid_users = 0x7f1106c8;

    public static final int glyph_solid_utensil_spoon = 0x7f1106c9;

    public static final int glyph_solid_utensils = 0x7f1106ca;

    public static final int glyph_solid_venus = 0x7f1106cb;

    public static final int glyph_solid_venus_double = 0x7f1106cc;

    public static final int glyph_solid_venus_mars = 0x7f1106cd;

    public static final int glyph_solid_video = 0x7f1106ce;

    public static final int glyph_solid_volleyball_ball = 0x7f1106cf;

    public static final int glyph_solid_volume_down = 0x7f1106d0;

    public static final int glyph_solid_volume_off = 0x7f1106d1;

    public static final int glyph_solid_volume_up = 0x7f1106d2;

    public static final int glyph_solid_wheelchair = 0x7f1106d3;

    public static final int glyph_solid_wifi = 0x7f1106d4;

    public static final int glyph_solid_window_close = 0x7f1106d5;

    public static final int glyph_solid_window_maximize = 0x7f1106d6;

    public static final int glyph_solid_window_minimize = 0x7f1106d7;

    public static final int glyph_solid_window_restore = 0x7f1106d8;

    public static final int glyph_solid_won_sign = 0x7f1106d9;

    public static final int glyph_solid_wrench = 0x7f1106da;

    public static final int glyph_solid_yen_sign = 0x7f1106db;

    private string() {}
  }
}
