package ai.picovoice.porcupine;

public final class R {

    private R() {
    }

    public static final class raw {

        private raw() {
        }

        public static final int alexa = 2131755008;
        public static final int americano = 2131755009;
        public static final int blueberry = 2131755010;
        public static final int bumblebee = 2131755011;
        public static final int computer = 2131755013;
        public static final int grapefruit = 2131755015;
        public static final int grasshopper = 2131755016;
        public static final int hey_barista = 2131755017;
        public static final int hey_google = 2131755018;
        public static final int hey_siri = 2131755019;
        public static final int jarvis = 2131755020;
        public static final int ok_google = 2131755021;
        public static final int pico_clock = 2131755022;
        public static final int picovoice = 2131755023;
        public static final int porcupine = 2131755024;
        public static final int porcupine_params = 2131755025;
        public static final int terminator = 2131755026;
    }

}
