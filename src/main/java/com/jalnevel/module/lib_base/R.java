package com.jalnevel.module.lib_base;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int clear_icon = 2130968852;
        public static final int iconType = 2130969242;

        private attr() {
        }
    }

    public static final class color {
        public static final int background = 2131099680;
        public static final int black = 2131099686;
        public static final int colorAccent = 2131099712;
        public static final int colorPrimary = 2131099713;
        public static final int colorPrimaryDark = 2131099714;
        public static final int color_0066FF = 2131099721;
        public static final int color_009BFF = 2131099723;
        public static final int color_00C1DC = 2131099726;
        public static final int color_02BB00 = 2131099733;
        public static final int color_1AFA29 = 2131099748;
        public static final int color_29D48F = 2131099762;
        public static final int color_2E2E2E = 2131099765;
        public static final int color_32DE82 = 2131099769;
        public static final int color_333333 = 2131099773;
        public static final int color_43D5A4 = 2131099809;
        public static final int color_44000000 = 2131099810;
        public static final int color_44BA57 = 2131099811;
        public static final int color_454454 = 2131099812;
        public static final int color_499FFD = 2131099819;
        public static final int color_4A6BEF = 2131099820;
        public static final int color_4A6BF0 = 2131099821;
        public static final int color_504E4E4E = 2131099829;
        public static final int color_666666 = 2131099852;
        public static final int color_70000000 = 2131099863;
        public static final int color_707070 = 2131099864;
        public static final int color_777 = 2131099866;
        public static final int color_7CCB77 = 2131099872;
        public static final int color_7f000000 = 2131099875;
        public static final int color_7f999999 = 2131099877;
        public static final int color_80000000 = 2131099879;
        public static final int color_8FA4F9 = 2131099890;
        public static final int color_939393 = 2131099897;
        public static final int color_999 = 2131099907;
        public static final int color_999999 = 2131099908;
        public static final int color_9A9A9A = 2131099910;
        public static final int color_9EAEEE = 2131099914;
        public static final int color_AAA = 2131099926;
        public static final int color_AAAAAA = 2131099927;
        public static final int color_AEAEAE = 2131099930;
        public static final int color_C2BC94 = 2131099950;
        public static final int color_D2691E = 2131099963;
        public static final int color_D4D4D4 = 2131099965;
        public static final int color_DBDBDB = 2131099976;
        public static final int color_DCDCDC = 2131099977;
        public static final int color_DCE3FF = 2131099978;
        public static final int color_DDD = 2131099982;
        public static final int color_E34D59 = 2131099997;
        public static final int color_E55353 = 2131100001;
        public static final int color_E5E5E5 = 2131100002;
        public static final int color_E5E7EB = 2131100003;
        public static final int color_E6E6E6 = 2131100008;
        public static final int color_E9 = 2131100014;
        public static final int color_E9E9E9 = 2131100016;
        public static final int color_EAF0FF = 2131100021;
        public static final int color_EDEFF0 = 2131100036;
        public static final int color_EEF0F2 = 2131100042;
        public static final int color_EFEFEF = 2131100045;
        public static final int color_F0F0F0 = 2131100050;
        public static final int color_F28430 = 2131100053;
        public static final int color_F2F4F5 = 2131100055;
        public static final int color_F37878 = 2131100059;
        public static final int color_F3A273 = 2131100060;
        public static final int color_F4F11A = 2131100067;
        public static final int color_F5F5F5 = 2131100075;
        public static final int color_F99F59 = 2131100092;
        public static final int color_FAFCFF = 2131100097;
        public static final int color_FF0000 = 2131100113;
        public static final int color_FF4414 = 2131100121;
        public static final int color_FF5967 = 2131100126;
        public static final int color_FF9B59 = 2131100136;
        public static final int color_FF9B9B = 2131100137;
        public static final int color_FFDCD3 = 2131100144;
        public static final int color_FFF0F0F0 = 2131100153;
        public static final int color_FFF1F1F1 = 2131100154;
        public static final int color_FFF3F3F3 = 2131100157;
        public static final int color_FFFFFF = 2131100163;
        public static final int color_aplha76 = 2131100167;
        public static final int color_aplha86 = 2131100168;
        public static final int color_b3b3b3 = 2131100169;
        public static final int color_e6ffffff = 2131100178;
        public static final int color_f3f3f3 = 2131100186;
        public static final int color_f5f5f5 = 2131100188;
        public static final int color_pressed = 2131100202;
        public static final int red_E65C5C = 2131101033;
        public static final int theme_color2 = 2131101087;
        public static final int transparent = 2131101092;
        public static final int white = 2131101125;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_0 = 2131165333;
        public static final int dp_0_5 = 2131165334;
        public static final int dp_0_8 = 2131165335;
        public static final int dp_1 = 2131165336;
        public static final int dp_10 = 2131165338;
        public static final int dp_100 = 2131165339;
        public static final int dp_101 = 2131165340;
        public static final int dp_102 = 2131165341;
        public static final int dp_103 = 2131165342;
        public static final int dp_104 = 2131165343;
        public static final int dp_105 = 2131165344;
        public static final int dp_106 = 2131165345;
        public static final int dp_107 = 2131165346;
        public static final int dp_108 = 2131165347;
        public static final int dp_109 = 2131165348;
        public static final int dp_11 = 2131165349;
        public static final int dp_110 = 2131165350;
        public static final int dp_111 = 2131165351;
        public static final int dp_112 = 2131165352;
        public static final int dp_113 = 2131165353;
        public static final int dp_114 = 2131165354;
        public static final int dp_115 = 2131165355;
        public static final int dp_116 = 2131165356;
        public static final int dp_117 = 2131165357;
        public static final int dp_118 = 2131165358;
        public static final int dp_119 = 2131165359;
        public static final int dp_12 = 2131165360;
        public static final int dp_120 = 2131165361;
        public static final int dp_121 = 2131165362;
        public static final int dp_122 = 2131165363;
        public static final int dp_123 = 2131165364;
        public static final int dp_124 = 2131165365;
        public static final int dp_125 = 2131165366;
        public static final int dp_126 = 2131165367;
        public static final int dp_127 = 2131165368;
        public static final int dp_128 = 2131165369;
        public static final int dp_129 = 2131165370;
        public static final int dp_13 = 2131165371;
        public static final int dp_130 = 2131165372;
        public static final int dp_131 = 2131165373;
        public static final int dp_132 = 2131165374;
        public static final int dp_133 = 2131165375;
        public static final int dp_134 = 2131165376;
        public static final int dp_135 = 2131165377;
        public static final int dp_136 = 2131165378;
        public static final int dp_137 = 2131165379;
        public static final int dp_138 = 2131165380;
        public static final int dp_139 = 2131165381;
        public static final int dp_14 = 2131165382;
        public static final int dp_140 = 2131165383;
        public static final int dp_141 = 2131165384;
        public static final int dp_142 = 2131165385;
        public static final int dp_143 = 2131165386;
        public static final int dp_144 = 2131165387;
        public static final int dp_145 = 2131165388;
        public static final int dp_146 = 2131165389;
        public static final int dp_147 = 2131165390;
        public static final int dp_148 = 2131165391;
        public static final int dp_149 = 2131165392;
        public static final int dp_15 = 2131165393;
        public static final int dp_150 = 2131165394;
        public static final int dp_151 = 2131165395;
        public static final int dp_152 = 2131165396;
        public static final int dp_153 = 2131165397;
        public static final int dp_154 = 2131165398;
        public static final int dp_155 = 2131165399;
        public static final int dp_156 = 2131165400;
        public static final int dp_157 = 2131165401;
        public static final int dp_158 = 2131165402;
        public static final int dp_159 = 2131165403;
        public static final int dp_16 = 2131165404;
        public static final int dp_160 = 2131165405;
        public static final int dp_161 = 2131165406;
        public static final int dp_162 = 2131165407;
        public static final int dp_163 = 2131165408;
        public static final int dp_164 = 2131165409;
        public static final int dp_165 = 2131165410;
        public static final int dp_166 = 2131165411;
        public static final int dp_167 = 2131165412;
        public static final int dp_168 = 2131165413;
        public static final int dp_169 = 2131165414;
        public static final int dp_17 = 2131165415;
        public static final int dp_170 = 2131165416;
        public static final int dp_171 = 2131165417;
        public static final int dp_172 = 2131165418;
        public static final int dp_173 = 2131165419;
        public static final int dp_174 = 2131165420;
        public static final int dp_175 = 2131165421;
        public static final int dp_176 = 2131165422;
        public static final int dp_177 = 2131165423;
        public static final int dp_178 = 2131165424;
        public static final int dp_179 = 2131165425;
        public static final int dp_18 = 2131165426;
        public static final int dp_180 = 2131165427;
        public static final int dp_181 = 2131165428;
        public static final int dp_182 = 2131165429;
        public static final int dp_183 = 2131165430;
        public static final int dp_184 = 2131165431;
        public static final int dp_185 = 2131165432;
        public static final int dp_186 = 2131165433;
        public static final int dp_187 = 2131165434;
        public static final int dp_188 = 2131165435;
        public static final int dp_189 = 2131165436;
        public static final int dp_19 = 2131165437;
        public static final int dp_190 = 2131165438;
        public static final int dp_191 = 2131165439;
        public static final int dp_192 = 2131165440;
        public static final int dp_193 = 2131165441;
        public static final int dp_194 = 2131165442;
        public static final int dp_195 = 2131165443;
        public static final int dp_196 = 2131165444;
        public static final int dp_197 = 2131165445;
        public static final int dp_198 = 2131165446;
        public static final int dp_199 = 2131165447;
        public static final int dp_2 = 2131165448;
        public static final int dp_20 = 2131165449;
        public static final int dp_200 = 2131165450;
        public static final int dp_201 = 2131165451;
        public static final int dp_202 = 2131165452;
        public static final int dp_203 = 2131165453;
        public static final int dp_204 = 2131165454;
        public static final int dp_205 = 2131165455;
        public static final int dp_206 = 2131165456;
        public static final int dp_207 = 2131165457;
        public static final int dp_208 = 2131165458;
        public static final int dp_209 = 2131165459;
        public static final int dp_21 = 2131165460;
        public static final int dp_210 = 2131165461;
        public static final int dp_211 = 2131165462;
        public static final int dp_212 = 2131165463;
        public static final int dp_213 = 2131165464;
        public static final int dp_214 = 2131165465;
        public static final int dp_215 = 2131165466;
        public static final int dp_216 = 2131165467;
        public static final int dp_217 = 2131165468;
        public static final int dp_218 = 2131165469;
        public static final int dp_219 = 2131165470;
        public static final int dp_22 = 2131165471;
        public static final int dp_220 = 2131165473;
        public static final int dp_221 = 2131165474;
        public static final int dp_222 = 2131165475;
        public static final int dp_223 = 2131165476;
        public static final int dp_224 = 2131165477;
        public static final int dp_225 = 2131165478;
        public static final int dp_226 = 2131165479;
        public static final int dp_227 = 2131165480;
        public static final int dp_228 = 2131165481;
        public static final int dp_229 = 2131165482;
        public static final int dp_22_5 = 2131165472;
        public static final int dp_23 = 2131165483;
        public static final int dp_230 = 2131165484;
        public static final int dp_231 = 2131165485;
        public static final int dp_232 = 2131165486;
        public static final int dp_233 = 2131165487;
        public static final int dp_234 = 2131165488;
        public static final int dp_235 = 2131165489;
        public static final int dp_236 = 2131165490;
        public static final int dp_237 = 2131165491;
        public static final int dp_238 = 2131165492;
        public static final int dp_239 = 2131165493;
        public static final int dp_24 = 2131165494;
        public static final int dp_240 = 2131165495;
        public static final int dp_241 = 2131165496;
        public static final int dp_242 = 2131165497;
        public static final int dp_243 = 2131165498;
        public static final int dp_244 = 2131165499;
        public static final int dp_245 = 2131165500;
        public static final int dp_246 = 2131165501;
        public static final int dp_247 = 2131165502;
        public static final int dp_248 = 2131165503;
        public static final int dp_249 = 2131165504;
        public static final int dp_25 = 2131165505;
        public static final int dp_250 = 2131165506;
        public static final int dp_251 = 2131165507;
        public static final int dp_252 = 2131165508;
        public static final int dp_253 = 2131165509;
        public static final int dp_254 = 2131165510;
        public static final int dp_255 = 2131165511;
        public static final int dp_256 = 2131165512;
        public static final int dp_257 = 2131165513;
        public static final int dp_258 = 2131165514;
        public static final int dp_259 = 2131165515;
        public static final int dp_26 = 2131165516;
        public static final int dp_260 = 2131165517;
        public static final int dp_261 = 2131165518;
        public static final int dp_262 = 2131165519;
        public static final int dp_263 = 2131165520;
        public static final int dp_264 = 2131165521;
        public static final int dp_265 = 2131165522;
        public static final int dp_266 = 2131165523;
        public static final int dp_267 = 2131165524;
        public static final int dp_268 = 2131165525;
        public static final int dp_269 = 2131165526;
        public static final int dp_27 = 2131165527;
        public static final int dp_270 = 2131165528;
        public static final int dp_271 = 2131165529;
        public static final int dp_272 = 2131165530;
        public static final int dp_273 = 2131165531;
        public static final int dp_274 = 2131165532;
        public static final int dp_275 = 2131165533;
        public static final int dp_276 = 2131165534;
        public static final int dp_277 = 2131165535;
        public static final int dp_278 = 2131165536;
        public static final int dp_279 = 2131165537;
        public static final int dp_28 = 2131165538;
        public static final int dp_280 = 2131165539;
        public static final int dp_281 = 2131165540;
        public static final int dp_282 = 2131165541;
        public static final int dp_283 = 2131165542;
        public static final int dp_284 = 2131165543;
        public static final int dp_285 = 2131165544;
        public static final int dp_286 = 2131165545;
        public static final int dp_287 = 2131165546;
        public static final int dp_288 = 2131165547;
        public static final int dp_289 = 2131165548;
        public static final int dp_29 = 2131165549;
        public static final int dp_290 = 2131165550;
        public static final int dp_291 = 2131165551;
        public static final int dp_292 = 2131165552;
        public static final int dp_293 = 2131165553;
        public static final int dp_294 = 2131165554;
        public static final int dp_295 = 2131165555;
        public static final int dp_296 = 2131165556;
        public static final int dp_297 = 2131165557;
        public static final int dp_298 = 2131165558;
        public static final int dp_299 = 2131165559;
        public static final int dp_3 = 2131165560;
        public static final int dp_30 = 2131165561;
        public static final int dp_300 = 2131165562;
        public static final int dp_301 = 2131165563;
        public static final int dp_302 = 2131165564;
        public static final int dp_303 = 2131165565;
        public static final int dp_304 = 2131165566;
        public static final int dp_305 = 2131165567;
        public static final int dp_306 = 2131165568;
        public static final int dp_307 = 2131165569;
        public static final int dp_308 = 2131165570;
        public static final int dp_309 = 2131165571;
        public static final int dp_31 = 2131165573;
        public static final int dp_310 = 2131165574;
        public static final int dp_311 = 2131165575;
        public static final int dp_312 = 2131165576;
        public static final int dp_313 = 2131165577;
        public static final int dp_314 = 2131165578;
        public static final int dp_315 = 2131165579;
        public static final int dp_316 = 2131165580;
        public static final int dp_317 = 2131165581;
        public static final int dp_318 = 2131165582;
        public static final int dp_319 = 2131165583;
        public static final int dp_32 = 2131165584;
        public static final int dp_320 = 2131165585;
        public static final int dp_321 = 2131165586;
        public static final int dp_322 = 2131165587;
        public static final int dp_323 = 2131165588;
        public static final int dp_324 = 2131165589;
        public static final int dp_325 = 2131165590;
        public static final int dp_326 = 2131165591;
        public static final int dp_327 = 2131165592;
        public static final int dp_328 = 2131165593;
        public static final int dp_329 = 2131165594;
        public static final int dp_33 = 2131165595;
        public static final int dp_330 = 2131165596;
        public static final int dp_331 = 2131165597;
        public static final int dp_332 = 2131165598;
        public static final int dp_333 = 2131165599;
        public static final int dp_334 = 2131165600;
        public static final int dp_335 = 2131165601;
        public static final int dp_336 = 2131165602;
        public static final int dp_337 = 2131165603;
        public static final int dp_338 = 2131165604;
        public static final int dp_339 = 2131165605;
        public static final int dp_34 = 2131165606;
        public static final int dp_340 = 2131165607;
        public static final int dp_341 = 2131165608;
        public static final int dp_342 = 2131165609;
        public static final int dp_343 = 2131165610;
        public static final int dp_344 = 2131165611;
        public static final int dp_345 = 2131165612;
        public static final int dp_346 = 2131165613;
        public static final int dp_347 = 2131165614;
        public static final int dp_348 = 2131165615;
        public static final int dp_349 = 2131165616;
        public static final int dp_35 = 2131165617;
        public static final int dp_350 = 2131165618;
        public static final int dp_351 = 2131165619;
        public static final int dp_352 = 2131165620;
        public static final int dp_353 = 2131165621;
        public static final int dp_354 = 2131165622;
        public static final int dp_355 = 2131165623;
        public static final int dp_356 = 2131165624;
        public static final int dp_357 = 2131165625;
        public static final int dp_358 = 2131165626;
        public static final int dp_359 = 2131165627;
        public static final int dp_36 = 2131165628;
        public static final int dp_360 = 2131165629;
        public static final int dp_365 = 2131165630;
        public static final int dp_37 = 2131165631;
        public static final int dp_370 = 2131165633;
        public static final int dp_37_5 = 2131165632;
        public static final int dp_38 = 2131165634;
        public static final int dp_380 = 2131165635;
        public static final int dp_382 = 2131165636;
        public static final int dp_385 = 2131165637;
        public static final int dp_39 = 2131165638;
        public static final int dp_390 = 2131165639;
        public static final int dp_395 = 2131165640;
        public static final int dp_4 = 2131165641;
        public static final int dp_40 = 2131165643;
        public static final int dp_400 = 2131165644;
        public static final int dp_41 = 2131165645;
        public static final int dp_410 = 2131165646;
        public static final int dp_42 = 2131165647;
        public static final int dp_422 = 2131165648;
        public static final int dp_43 = 2131165649;
        public static final int dp_434 = 2131165650;
        public static final int dp_44 = 2131165651;
        public static final int dp_45 = 2131165652;
        public static final int dp_46 = 2131165653;
        public static final int dp_47 = 2131165654;
        public static final int dp_472 = 2131165655;
        public static final int dp_48 = 2131165656;
        public static final int dp_49 = 2131165658;
        public static final int dp_5 = 2131165659;
        public static final int dp_50 = 2131165660;
        public static final int dp_500 = 2131165661;
        public static final int dp_51 = 2131165662;
        public static final int dp_52 = 2131165663;
        public static final int dp_53 = 2131165664;
        public static final int dp_54 = 2131165665;
        public static final int dp_55 = 2131165666;
        public static final int dp_56 = 2131165667;
        public static final int dp_57 = 2131165668;
        public static final int dp_58 = 2131165669;
        public static final int dp_59 = 2131165670;
        public static final int dp_6 = 2131165671;
        public static final int dp_60 = 2131165672;
        public static final int dp_600 = 2131165673;
        public static final int dp_61 = 2131165674;
        public static final int dp_62 = 2131165675;
        public static final int dp_63 = 2131165676;
        public static final int dp_64 = 2131165677;
        public static final int dp_640 = 2131165678;
        public static final int dp_65 = 2131165679;
        public static final int dp_66 = 2131165680;
        public static final int dp_67 = 2131165681;
        public static final int dp_68 = 2131165682;
        public static final int dp_69 = 2131165683;
        public static final int dp_7 = 2131165684;
        public static final int dp_70 = 2131165686;
        public static final int dp_71 = 2131165687;
        public static final int dp_72 = 2131165688;
        public static final int dp_720 = 2131165689;
        public static final int dp_73 = 2131165690;
        public static final int dp_74 = 2131165691;
        public static final int dp_75 = 2131165692;
        public static final int dp_76 = 2131165693;
        public static final int dp_77 = 2131165694;
        public static final int dp_78 = 2131165695;
        public static final int dp_79 = 2131165696;
        public static final int dp_8 = 2131165697;
        public static final int dp_80 = 2131165698;
        public static final int dp_81 = 2131165699;
        public static final int dp_82 = 2131165700;
        public static final int dp_83 = 2131165701;
        public static final int dp_84 = 2131165702;
        public static final int dp_85 = 2131165703;
        public static final int dp_86 = 2131165704;
        public static final int dp_87 = 2131165705;
        public static final int dp_88 = 2131165706;
        public static final int dp_89 = 2131165707;
        public static final int dp_9 = 2131165708;
        public static final int dp_90 = 2131165709;
        public static final int dp_91 = 2131165710;
        public static final int dp_92 = 2131165711;
        public static final int dp_93 = 2131165712;
        public static final int dp_94 = 2131165713;
        public static final int dp_95 = 2131165714;
        public static final int dp_96 = 2131165715;
        public static final int dp_97 = 2131165716;
        public static final int dp_98 = 2131165717;
        public static final int dp_99 = 2131165718;
        public static final int dp_m_16 = 2131165720;
        public static final int dp_m_4 = 2131165722;
        public static final int dp_m_95 = 2131165723;
        public static final int sectioned_top = 2131166432;
        public static final int sp_10 = 2131166434;
        public static final int sp_11 = 2131166435;
        public static final int sp_12 = 2131166436;
        public static final int sp_13 = 2131166437;
        public static final int sp_14 = 2131166438;
        public static final int sp_15 = 2131166439;
        public static final int sp_16 = 2131166440;
        public static final int sp_17 = 2131166441;
        public static final int sp_18 = 2131166442;
        public static final int sp_19 = 2131166443;
        public static final int sp_20 = 2131166444;
        public static final int sp_21 = 2131166445;
        public static final int sp_22 = 2131166446;
        public static final int sp_23 = 2131166447;
        public static final int sp_24 = 2131166448;
        public static final int sp_25 = 2131166449;
        public static final int sp_26 = 2131166450;
        public static final int sp_27 = 2131166451;
        public static final int sp_28 = 2131166452;
        public static final int sp_30 = 2131166453;
        public static final int sp_32 = 2131166454;
        public static final int sp_34 = 2131166455;
        public static final int sp_36 = 2131166456;
        public static final int sp_38 = 2131166457;
        public static final int sp_40 = 2131166458;
        public static final int sp_42 = 2131166459;
        public static final int sp_48 = 2131166460;
        public static final int sp_8 = 2131166464;
        public static final int sp_9 = 2131166465;
        public static final int text_sp_12 = 2131166474;
        public static final int text_sp_14 = 2131166476;
        public static final int text_sp_16 = 2131166478;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int selector_textcolor_black2white = 2131231489;
        public static final int selector_white2blue_radius6 = 2131231499;
        public static final int selector_white2gray = 2131231500;
        public static final int selector_white2purple = 2131231502;
        public static final int selector_white2purple_left_coners4 = 2131231506;
        public static final int selector_white2purple_right_coners4 = 2131231507;
        public static final int shape_rectangle_blue_conner8_499ffd = 2131231543;
        public static final int shape_rectangle_gray_radius20 = 2131231572;
        public static final int shape_rectangle_purple_radius2 = 2131231614;
        public static final int shape_rectangle_purple_radius2_9eaee = 2131231617;
        public static final int shape_rectangle_white_radius8 = 2131231678;
        public static final int view_dialog_loading_bg = 2131231743;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bgLinear = 2131296535;
        public static final int content = 2131296764;
        public static final int group = 2131297254;
        public static final int img_back = 2131297393;
        public static final int img_right = 2131297413;
        public static final int img_right_center = 2131297414;
        public static final int img_right_left = 2131297415;
        public static final int layoutSearch = 2131297795;
        public static final int layout_img_right = 2131297885;
        public static final int layout_img_right_center = 2131297886;
        public static final int layout_img_right_left = 2131297887;
        public static final int layout_title = 2131297926;
        public static final int layout_tv_right = 2131297930;
        public static final int progressbar = 2131298527;
        public static final int rb_0 = 2131298580;
        public static final int rb_1 = 2131298581;
        public static final int rl_loading = 2131298758;
        public static final int search = 2131298850;
        public static final int title_line = 2131299382;
        public static final int title_tv = 2131299424;
        public static final int tvHideSearch = 2131299685;
        public static final int tvSecondaryTitle = 2131299803;
        public static final int tv_loading_text = 2131300019;
        public static final int tv_right = 2131300082;
        public static final int tv_title = 2131300119;

        private id() {
        }
    }

    public static final class layout {
        public static final int hint_pop_view3 = 2131493471;
        public static final int layout_base_title = 2131493674;
        public static final int ui_dialog_loading = 2131493970;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int back = 2131689500;
        public static final int close = 2131689588;
        public static final int close_2 = 2131689589;
        public static final int close_3 = 2131689590;
        public static final int close_4 = 2131689591;
        public static final int eye = 2131689713;
        public static final int ic_launcher = 2131689764;
        public static final int ic_launcher_enterprise = 2131689765;
        public static final int ic_launcher_guide = 2131689766;
        public static final int icon_title_search = 2131690052;
        public static final int search = 2131690393;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int all_content = 2131951710;
        public static final int all_content2 = 2131951711;
        public static final int app_name_1 = 2131951763;
        public static final int app_name_2 = 2131951764;
        public static final int app_name_3 = 2131951765;
        public static final int camera_permission = 2131951885;
        public static final int cancel = 2131951888;
        public static final int down_fail = 2131952208;
        public static final int enterprise_bd_api_key = 2131952283;
        public static final int get_camera_per_des = 2131952552;
        public static final int get_camera_per_title = 2131952554;
        public static final int get_location_per_des1 = 2131952558;
        public static final int get_location_per_des2 = 2131952559;
        public static final int get_location_per_des3 = 2131952560;
        public static final int get_location_per_des4 = 2131952561;
        public static final int get_location_per_des5 = 2131952562;
        public static final int get_location_per_title = 2131952563;
        public static final int get_phone_state_per_des = 2131952564;
        public static final int get_phone_state_per_title = 2131952565;
        public static final int get_record_per_des = 2131952567;
        public static final int get_record_per_title = 2131952568;
        public static final int get_record_write_storage_per_des = 2131952569;
        public static final int get_record_write_storage_per_title = 2131952570;
        public static final int get_storage_camera_per_des = 2131952575;
        public static final int get_storage_camera_per_title = 2131952576;
        public static final int get_storage_per_des = 2131952577;
        public static final int get_storage_per_title = 2131952578;
        public static final int guide_bd_api_key = 2131952615;
        public static final int loading = 2131952873;
        public static final int location_permission = 2131952881;
        public static final int no_enabel_open_browser = 2131953144;
        public static final int please_login = 2131953419;
        public static final int read_external_storage = 2131953555;
        public static final int record_audio = 2131953569;
        public static final int request_permissions = 2131953671;
        public static final int setting = 2131953818;
        public static final int sure = 2131953985;
        public static final int tip_permission = 2131954169;
        public static final int title_permission_camera = 2131954873;
        public static final int title_permission_error_can_not_check2 = 2131954875;
        public static final int title_permission_location = 2131954878;
        public static final int title_permission_read_phone = 2131954879;
        public static final int title_permission_storage2 = 2131954881;
        public static final int ved_bd_api_key = 2131955487;
        public static final int write_external_storage = 2131955570;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017165;
        public static final int List_Top_SelectLayout = 2132017488;
        public static final int Tv14_333 = 2132018021;
        public static final int Tv14_Purple = 2132018028;
        public static final int Tv14_Purple_Bold = 2132018030;
        public static final int Tv16_333 = 2132018039;
        public static final int WrapContent = 2132018439;
        public static final int dialog_loading_style = 2132018452;
        public static final int dialog_style = 2132018455;
        public static final int search_edit_text_base = 2132018488;

        private style() {
        }
    }

    public static final class styleable {
        public static final int IconEditText_clear_icon = 0;
        public static final int IconEditText_iconType = 1;
        public static final int[] IconEditText = {R.attr.clear_icon, R.attr.iconType};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132213760;
        public static final int network_security_config = 2132213762;

        private xml() {
        }
    }
}
