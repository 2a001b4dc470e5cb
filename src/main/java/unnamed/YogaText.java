/*
 * Holds the fixed English text of a yoga application: title and help text, menu labels, history
 * passages and pose names. Each menu is an array built from private label strings. Each learn
 * category has a pair of arrays aligned by index: full titles, most with a Sanskrit name in
 * parentheses, and short names. Every member is static and none is final, so every value is shared
 * across the application and can be reassigned at run time.
 */
package unnamed;

public final class YogaText {

    // -------------------------------------------------------
    // app title
    // -------------------------------------------------------
    public static String appTitle = "THE WORLD OF YOGA";
    /**
     * A single paragraph that contains no newline characters.
     */
    public static String introBlurb = "Your Body is a Temple where the soul resides. Practicing of Yoga maintains the sanctity of your mind & purity of Body. Come explore the History of Yoga & Exercise by following simple & easy steps to discover an entirely new World of Self awareness.";
    /**
     * Adjacent literals joined with + form one compile-time constant. The embedded "\n  " splits
     * the text into two paragraphs, and the second one begins with two spaces.
     */
    public static String yogaOverview =
            "In Shrimadbhagwat Gita Lord Krishna defined yoga as the art of proper or right actions. " +
            "The word \"Yoga\" comes from the Sanskrit root yuj, which means to connect, join or balance. " +
            "Yoga is a practical aid, not a religion. Yoga is an ancient art based on a harmonizing system of development for the body, mind, and spirit.\n  "
            + "Yoga is usually defined as union: union between the limited self and the Divine Self. It is to "
            + "help us realize our identity with the Divine Self, to make us know and tune into our intrinsic nature." +
            " The references to yoga are available in 'Upanishads' and 'Puranas' composed by Indian Aryans in the later Vedic and post- Vedic period.";

    public static String appHelpText =
            "Smart Yoga Pro : Your Body is a Temple where the soul resides. Yoga enlightens the body, " +
            "mind and soul, by aligning these to the balance in day to day life, leaving you positive, energetic, and "+
            "inspiring\u2026Smart Yoga Pro helps to improve your fitness " +
            "level and keeps you free from tension and depression.\n" +
            "\n" +
            "Introduction : Allows the user to learn 'What is Yoga?', 'history of Yoga' and 'The Types of Yoga'\n" +
            "\n" +
            "Learn Yoga :\n" +
            "a) Select Yoga Category by scrolling the Navigating Key Up & Down\n" +
            "b) Select Yoga Name by scrolling the Navigating Key Up & Down\n" +
            "c) Left Key(Option) : Allows the User to select the Instructions and Benefits of the particular Yoga by scrolling the Navigating Key Up or Down\n" +
            "d) By scrolling the Navigation Key Left and Right, see the step by step movement pictures\n" +
            "\n" +
            "App Power ! : Allows you to do various things like finding Updated & Upgraded Applications, Downloading more/free Applications, Sharing of Applications with friends, Writing Reviews, Rating, Reporting a bug, giving feedback and Suggestions to improve the Applications...\n" +
            "Exit : Allows you to close the Application";

    /**
     * A heading line, six " * " bullet lines each ending in "\n", a blank line, then a closing
     * paragraph.
     */
    public static String yogaTypesText =
            "There are six Types of Yoga\n" +
            "\n" +
            " * Hatha Yoga or Yoga of Postures\n" +
            " * Bhakti Yoga or Yoga of Devotion\n" +
            " * Raja Yoga or Yoga of Self-Control\n" +
            " * Jnana Yoga or Yoga of the Mind\n" +
            " * Karma Yoga or Yoga of Service\n" +
            " * Tantra Yoga or Yoga of Rituals\n"+
            "\n"+
            "  Generally we are doing asanas (posture) & pranayam (breathing) from Hatha Yoga and Dhyana (Meditation) from Rajyoga. These are one of the basic steps.";
    
    /**
     * The same words that open appHelpText, kept as a separate string. appTitle holds a different
     * title.
     */
    public static String appName = "Smart Yoga Pro";
    public static String selectLabel = "Select";
    public static String backLabel = "Back";
    public static String exitLabel = "Exit";
    public static String continueLabel = "Continue...";
    public static String pregnantLabel = "(Pregnant)";


    // -------------------------------------------------------
     // main menu entries
     // -------------------------------------------------------


    private static String introHeading        = "Introduction";

    private static String learnHeading         = "Learn Yoga";

    private static String appPowerHeading         = "App Power !";

    private static String helpHeading         = "Help";

    private static String aboutHeading         = "About";


    /**
     * Five entries in a fixed order. The private labels must stay declared above this array: a
     * static initializer that names a later static field by its simple name is an illegal forward
     * reference and does not compile.
     */
    public static String[] mainMenu =
        {
        introHeading,

        learnHeading,

        appPowerHeading,

        helpHeading,

        aboutHeading
    };

    // -------------------------------------------------------
     // intro menu entries
     // -------------------------------------------------------

    private static String whatIsYogaLabel = "What is Yoga";

    private static String historyLabel = "History of Yoga";

    private static String yogaTypeLabel ="Yoga Type";


    /**
     * Three entries. whatIsYogaLabel has no question mark, while appHelpText quotes the entry as
     * 'What is Yoga?'.
     */
    public static String[] introMenu = {
        whatIsYogaLabel,
        
        historyLabel,

        yogaTypeLabel

    };

    // -------------------------------------------------------
     // history menu entries
     // -------------------------------------------------------

    private static String vedicLabel = "Vedic";

    private static String classicalLabel = "Classical";

    private static String modernLabel = "Modern";


    /**
     * Vedic, Classical, Modern. This is the same order as historyTexts, so the entries line up by
     * index.
     */
    public static String[] historyMenu =
        {
        vedicLabel,

        classicalLabel,

        modernLabel
    };


     // -------------------------------------------------------
     // learn menu entries
     // -------------------------------------------------------



    private static String commonYogaLabel = "Common Yoga";

    private static String adultsLabel = "Yoga for Adults";

    private static String kidsLabel = "Yoga for Kids";

    private static String seniorsLabel = "Yoga for Seniors";

    private static String womenLabel = "Yoga for Women";
    
    /**
     * Five categories in the order common, adults, kids, seniors, women. Each category has a
     * matching Titles array and List array further down, although those pairs are declared in a
     * different order: adults, kids, women, seniors, common.
     */
    public static String[] learnMenu = {
        commonYogaLabel,

        adultsLabel,

        kidsLabel,

        seniorsLabel,

        womenLabel

    };


    // --------------------------------------------------------------------
    // details of history
    // ---------------------------------------------------------------------


        private static String vedicText =
            "Around 1500 B.C.E, the time when the Harappan civilization begins to decline " +
            "nomadic invaders called Aryan barbarians came into existence. During this period only Brahmanism, " +
            "a complex religious tradition based on sacrifice and ritual that formed the basis of modern-day " +
            "Hinduism came into existence and they introduced the concept of yoga. " +
            "The word yoga was first mentioned in the oldest sacred texts, the Rig Veda. " +
            "This vedic book defined yoga as yoking or discipline but no yoga practices were included. " +
            "The Vedic Yoga, also known as Archaic Yoga, revolves around the thought of reuniting the visible material " +
            "world with the invisible spiritual world by sacrificing certain things.  ";

        /**
         * Covers both the classical and the post-classical period. It holds eight " * " bullets
         * for the limbs and ends without a trailing newline.
         */
        private static String classicalText =
            "An Extensive period of approximately 2,000 years until the second century. Gnostic texts, " +
            "called the Upanishads, that spoke in detail about the self and ultimate reality appeared. " +
            "The Classical Period is marked by another creation - the Yoga Sutra. Written by Patanjali around the second century, " +
            "it was an attempt to define and standardize Classical Yoga. It is composed of 195 aphorisms or sutras (from the Sanskrit word which " +
            "means thread) that expound upon the Raja Yoga and its underlying principle, Patanjali's Eightfold path of Yoga (also called " +
            "Eight Limbs of Classical Yoga). The eight limbs of classical yoga are- \n" +
            "\n" +
            " * Yama, or restraint,\n" +
            " * Niyama, or observance of purity and tolerance \n" +
            " * Asana, or Physical Exercises \n"+
            " * Pranayama or Breath control, \n" +
            " * Pratyahara, or preparation for Meditation \n" +
            " * Dharana, or concentration \n" +
            " * Dhyana or Meditation and \n" +
            " * Samadhi or absorption in the sublime \n" +
            "\n"+
            " Post-classical Yoga differs from the first three since its focus is more on the present. It no longer strives to liberate a person from reality " +
            "but rather teaches one to accept it and live at the moment. This period gave rise to different branches of yoga that included hatha yoga " +
            "and tantra yoga. These two yoga\u2019s in combination were used to clean the body and mind.";

        private static String modernText =
            "In the early 1900\u2019s the yoga masters traveled worldwide in order to gain attention. They also became successful in their mission as " +
            "many followed them and most of them were from the western countries. During this period the five principles of yoga were identified- \n" +
            "\n" +
            " * Savasana (Proper relaxation) \n" +
            " * Asanas (Proper exercise) \n" +
            " * Pranayama (Proper breathing) \n" +
            " * Vegetarian (Proper diet) \n" +
            " * Dhyana (Positive thinking and Meditation)";

        /**
         * Aligned by index with historyMenu. Both arrays have three entries.
         */
        public static String[] historyTexts = { vedicText,classicalText,modernText};



     // logical title menu entries ---------------------------------------------------------------------------

    private static String cranePoseFull        = "Crane Pose (Bakasana)";

    private static String handstandFull         = "Handstand (Adho Mukha Vrksasana)";

    private static String headStandFull         = "Head Stand (Sirshasana)";

    private static String lotusPoseFull         = "Lotus Yoga Pose (Padmasana)";

    private static String sageTwistFull         = "Sage Twist (Marichyasana)";

    private static String shoulderStandFull         = "Shoulder Stand (Sarvangasana)";

    /**
     * Unlike the other adult titles, this one carries no parenthesised name and equals its short
     * form.
     */
    private static String singleLegRaisesFull         = "Single Leg Raises";

    private static String sunSalutationFull         = "Sun Salutation (Surya Namaskar)";

    private static String trianglePoseFull         = "Triangle Pose (Trikonasana)";

    private static String windRelievingPoseFull         = "Wind Relieving Pose (Vatayanasana)";

    /**
     * Ten entries, aligned by index with adultYogaList. Each title is the short name plus a
     * Sanskrit name in parentheses: for example, index 0 "Crane Pose (Bakasana)" pairs with "Crane
     * Pose".
     */
    public static String[] adultYogaTitles = {
        cranePoseFull,

        handstandFull,

        headStandFull,

        lotusPoseFull,

        sageTwistFull,

        shoulderStandFull,

        singleLegRaisesFull,

        sunSalutationFull,

        trianglePoseFull,

        windRelievingPoseFull
    };

     /**
      * The short names repeat the part of each full title before the parenthesis. A spelling
      * change has to be made in both places to keep the pair consistent.
      */
     private static String cranePose        = "Crane Pose";

    private static String handstand         = "Handstand";

    private static String headStand         = "Head Stand";

    private static String lotusPose         = "Lotus Yoga Pose";

    private static String sageTwist         = "Sage Twist";

    private static String shoulderStand         = "Shoulder Stand";

    private static String singleLegRaises         = "Single Leg Raises";

    private static String sunSalutation         = "Sun Salutation";

    private static String trianglePose         = "Triangle Pose";

    private static String windRelievingPose         = "Wind Relieving Pose";

    /**
     * Ten short names, in the same order as adultYogaTitles.
     */
    public static String[] adultYogaList = {
        cranePose,

        handstand,

        headStand,

        lotusPose,

        sageTwist,

        shoulderStand,

        singleLegRaises,

        sunSalutation,

        trianglePose,

        windRelievingPose
    };

     // logical title menu entries ---------------------------------------------------------------------------

    private static String bowPoseFull        = "Bow Yoga Pose(Dhanurasana)";

    /**
     * Index 0 of this group, "Bow Yoga Pose(Dhanurasana)", has no space before its parenthesis,
     * unlike the titles that follow it.
     */
    private static String bridgePoseFull         = "Bridge Pose (Setu Bandhasana)";

    private static String cobraPoseFull         = "Cobra Pose (Bhujangasana)";

    private static String dogPoseFull         = "Dog Pose (Adho Mukha Shvanasana)";

    /**
     * Has no parenthesised name, so the full title and the short name are identical.
     */
    private static String legPullsFull         = "Leg Pulls";

    private static String ploughPoseFull         = "Plough Pose (Halasana)";

    private static String revolvedTrianglePoseFull         = "Revolved Triangle Pose (Parivrtta Trikonasana)";

    private static String standingForwardBendFull         = "Standing Forward Bend (Uttanasana)";

    private static String treePoseFull         = "Tree Pose (Vrksasana)";

    /**
     * Same text as trianglePoseFull in the adult group. Equal string literals are interned, so
     * both fields start out referring to one String object.
     */
    private static String trianglePoseAltFull         = "Triangle Pose (Trikonasana)";

    /**
     * Ten entries, aligned by index with kidsYogaList.
     */
    public static String[] kidsYogaTitles = {
        bowPoseFull,

        bridgePoseFull,

        cobraPoseFull,

        dogPoseFull,

        legPullsFull,

        ploughPoseFull,

        revolvedTrianglePoseFull,

        standingForwardBendFull,

        treePoseFull,

        trianglePoseAltFull
    };

     private static String bowPose        = "Bow Yoga Pose";

    private static String bridgePose         = "Bridge Pose";

    private static String cobraPose         = "Cobra Pose";

    private static String dogPose         = "Dog Pose";

    private static String legPulls         = "Leg Pulls";

    /**
     * Ends in a trailing space, so it is 12 characters long and equals("Plough Pose") returns
     * false.
     */
    private static String ploughPose         = "Plough Pose ";

    private static String revolvedTrianglePose         = "Revolved Triangle Pose";

    private static String standingForwardBend         = "Standing Forward Bend";

    private static String treePose         = "Tree Pose";

    private static String trianglePoseAlt         = "Triangle Pose";

    /**
     * Ten short names, in the same order as kidsYogaTitles.
     */
    public static String[] kidsYogaList = {
        bowPose,

        bridgePose,

        cobraPose,

        dogPose,

        legPulls,

        ploughPose,

        revolvedTrianglePose,

        standingForwardBend,

        treePose,

        trianglePoseAlt
    };

     // logical title menu entries ---------------------------------------------------------------------------

    private static String fullBoatPoseFull        = "Full Boat Pose(Paripurna Navasana)";

    private static String handsToFeetFull         = "Hands to Feet (Pada Hastasana)";

    private static String heroPoseFull         = "Hero Pose (Virasana)";

    /**
     * Same text as lotusPoseFull, so both fields start out referring to one interned String.
     */
    private static String lotusPoseAltFull         = "Lotus Yoga Pose (Padmasana)";

    private static String sageTwistAltFull         = "Sage Twist (Marichyasana)";

    /**
     * Has no parenthesised name, so it matches its short form exactly.
     */
    private static String standingSideStretchPoseFull         = "Standing Side Stretch Pose";

    private static String treePoseAltFull         = "Tree Pose (Vrksasana)";

    private static String trianglePoseAlt2Full         = "Triangle Pose (Trikonasana)";


    private static String warriorPoseIFull         = "Warrior Pose I (Virabhadrasana I)";

    private static String warriorPoseIIFull         = "Warrior Pose II (Virabhadrasana II)";

    /**
     * Ten entries, aligned by index with womenYogaList. Index 0 has no space before its
     * parenthesis.
     */
    public static String[] womenYogaTitles = {
        fullBoatPoseFull,

        handsToFeetFull,

        heroPoseFull,

        lotusPoseAltFull,

        sageTwistAltFull,

        standingSideStretchPoseFull,

        treePoseAltFull,

        trianglePoseAlt2Full,

        warriorPoseIFull,

        warriorPoseIIFull


    };

     private static String fullBoatPose        = "Full Boat Pose";

    private static String handsToFeet         = "Hands to Feet";

    private static String heroPose         = "Hero Pose";

    private static String lotusPoseAlt         = "Lotus Yoga Pose";

    private static String sageTwistAlt         = "Sage Twist";

    private static String standingSideStretchPose         = "Standing Side Stretch Pose";

    /**
     * Ends in a trailing space, unlike treePose in the kids group, so the two values are not
     * equal.
     */
    private static String treePoseAlt         = "Tree Pose ";

    private static String trianglePoseAlt2         = "Triangle Pose";


    private static String warriorPoseI         = "Warrior Pose I";

    private static String warriorPoseII         = "Warrior Pose II";

    /**
     * Ten short names, in the same order as womenYogaTitles.
     */
    public static String[] womenYogaList = {
        fullBoatPose,

        handsToFeet,

        heroPose,

        lotusPoseAlt,

        sageTwistAlt,

        standingSideStretchPose,

        treePoseAlt,

        trianglePoseAlt2,

        warriorPoseI,

        warriorPoseII

    };


     // logical title menu entries ---------------------------------------------------------------------------

    private static String cobraPoseSecondFull        = "Cobra Pose (Bhujangasana)";

    /**
     * Has no parenthesised name, as does singleLegRaisesSecondFull below.
     */
    private static String crescentMoonPoseFull         = "Crescent Moon Pose";

    private static String dogPoseSecondFull         = "Dog Pose (Adho Mukha Shvanasana)";

    private static String garlandPoseFull         = "Garland Pose (Malasana)";

    private static String headStandSecondFull         = "Head Stand (Sirshasana)";

    /**
     * Reads "Lotus Pose", whereas the adult and women groups use "Lotus Yoga Pose".
     */
    private static String lotusPoseSecondFull         = "Lotus Pose (Padmasana)";

    private static String singleLegRaisesSecondFull         = "Single Leg Raises";

    private static String spreadLegForwardFoldFull         = "Spread Leg Forward Fold (Upavista Konasana)";

    private static String warriorPoseISecondFull         = "Warrior Pose I (Virabhadrasana I)";

    private static String windRelievingPoseSecondFull         = "Wind Relieving Pose (Vatayanasana)";

    /**
     * Ten entries, aligned by index with seniorsYogaList.
     */
    public static String[] seniorsYogaTitles = {
        cobraPoseSecondFull,

        crescentMoonPoseFull,

        dogPoseSecondFull,

        garlandPoseFull,

        headStandSecondFull,

        lotusPoseSecondFull,

        singleLegRaisesSecondFull,

        spreadLegForwardFoldFull,

        warriorPoseISecondFull,

        windRelievingPoseSecondFull
    };

     private static String cobraPoseSecond        = "Cobra Pose";

    private static String crescentMoonPose         = "Crescent Moon Pose";

    private static String dogPoseSecond         = "Dog Pose";

    private static String garlandPose         = "Garland Pose";

    private static String headStandSecond         = "Head Stand";

    private static String lotusPoseSecond         = "Lotus Pose";

    private static String singleLegRaisesSecond         = "Single Leg Raises";

    private static String spreadLegForwardFold         = "Spread Leg Forward Fold";

    private static String warriorPoseISecond         = "Warrior Pose I";

    private static String windRelievingPoseSecond         = "Wind Relieving Pose";

    /**
     * Ten short names, in the same order as seniorsYogaTitles.
     */
    public static String[] seniorsYogaList = {
        cobraPoseSecond,

        crescentMoonPose,

        dogPoseSecond,

        garlandPose,

        headStandSecond,

        lotusPoseSecond,

        singleLegRaisesSecond,

        spreadLegForwardFold,

        warriorPoseISecond,

        windRelievingPoseSecond
    };

     // logical title menu entries ---------------------------------------------------------------------------

    private static String catPoseFull        = "Cat Pose (Bidalasana)";

    /**
     * Most titles in this group have no space before the parenthesis. The exceptions are
     * catPoseFull, which has one, and doubleLegRaiseFull, which has no parenthesis at all.
     */
    private static String corpsePoseFull         = "Corpse Pose(Savasana)";

    private static String doubleLegRaiseFull         = "Double Leg Raise";

    private static String fishPoseFull         = "Fish Pose(Matsyasana)";

    private static String halfSpinalTwistFull         = "Half Spinaltwist(Ardha Matsyendrasana)";

    private static String seatedForwardBendFull         = "Seated Forward Bend(Paschimothanasana)";

    private static String warriorPoseIISecondFull         = "Warrior Pose II(Virabhadrasana II)";



    /**
     * Seven entries, aligned by index with commonYogaList.
     */
    public static String[] commonYogaTitles = {
        catPoseFull,

        corpsePoseFull,

        doubleLegRaiseFull,

        fishPoseFull,

        halfSpinalTwistFull,

        seatedForwardBendFull,

        warriorPoseIISecondFull
    };

     private static String catPose        = "Cat Pose";

    private static String corpsePose         = "Corpse Pose";

    private static String doubleLegRaise         = "Double Leg Raise";

    private static String fishPose         = "Fish Pose";

    private static String halfSpinalTwist         = "Half Spinaltwist";

    private static String seatedForwardBend         = "Seated Forward Bend";

    private static String warriorPoseIISecond         = "Warrior Pose II";

    /**
     * Seven entries, fewer than the ten in the other categories. A loop that assumed ten entries
     * would throw ArrayIndexOutOfBoundsException on this array.
     */
    public static String[] commonYogaList = {
        catPose,

        corpsePose,

        doubleLegRaise,

        fishPose,

        halfSpinalTwist,

        seatedForwardBend,

        warriorPoseIISecond
    };

    /**
     * Package-private with an empty body. Instances carry no state, since every member is static.
     */
    YogaText() {}

}
