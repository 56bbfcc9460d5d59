/*
 * Builds, once per app process, a sorted lookup table from zone names to time zone IDs, then
 * checks the user's saved zone list against it. The table starts as every ID the platform's
 * TimeZone reports, each mapped to itself. It is then extended with hand-written names for
 * countries, US states, cities and regions, each resolving to a zone ID; a later put with the same
 * key replaces the earlier value. The table and the saved list are static fields, so other classes
 * can read them once onCreate has run. SharedPref is initialised first because the last step reads
 * saved zones from it and may write a filtered set back.
 */
package pl.quavelio.timezoneconverter;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Process-wide Application subclass. Android creates it and calls onCreate before any activity,
 * service or receiver of the app is created, which is what lets those components rely on the
 * static fields below being filled.
 */
public class AppController extends Application {

    /**
     * Keys are the names the app works with and values are the zone IDs they resolve to. Many keys
     * share one value, so a value cannot be turned back into a single key. As a TreeMap keyed by
     * String it iterates in lexicographic order, which keeps keys with a common prefix such as
     * "America/Texas/" in one contiguous block. It is null until onCreate fills it.
     */
    protected static TreeMap<String, String> allTimezones;
    /**
     * Zone keys restored from SharedPref at startup. After onCreate it holds only names that are
     * keys of allTimezones. It starts empty, not null, even when nothing was saved.
     */
    protected static ArrayList<String> savedZones;
    public static final String MY_LOCATION = "myLocation";
    /**
     * Set to the Application instance in onCreate, so any code that reads it before then sees
     * null.
     */
    static Context context;

    /**
     * Runs once per process, and the order of its steps matters. SharedPref must be initialised
     * before its getter and setter are used at the end. The table must also be complete before
     * saved zones are checked against it; run earlier, the check would treat saved alias keys such
     * as "Asia/India" as unknown and delete them.
     */
    @Override
    public void onCreate() {
        // Lets the base Application run its own onCreate work before this class does anything.
        super.onCreate();

        // Passes the application context, which lives as long as the process. This call must come
        // before the getSavedZones and setSavedZones calls at the end of this method.
        SharedPref.init(getApplicationContext());

        context = this;
        // A fresh list on each process start, so restored entries are added once and never stack
        // on top of a previous run's list.
        savedZones = new ArrayList<>();


        // Starts the Mobile Ads SDK with the app ID taken from resources. Nothing else in this
        // method depends on it.
        MobileAds.initialize(this, getString(R.string.admob_id));

        allTimezones = new TreeMap<>();


        // Seeds the table with every ID the platform knows, each mapped to itself, so any real ID
        // such as "Europe/Paris" is a valid key without a hand-written entry. Each put after this
        // loop either adds a new name or, when its key is one of these IDs, replaces that identity
        // value.
        for (String timeZoneID : TimeZone.getAvailableIDs()
                ) {
            allTimezones.put(timeZoneID, timeZoneID);
        }


        // US state names. They reuse the "America/" prefix, so in sorted order they sit among the
        // platform's America IDs rather than in a group of their own. Each value is the zone used
        // for the whole state; for example "America/Washington" resolves to "America/Los_Angeles".
        // "America/Washington_D.C." is an unrelated key that resolves to "America/New_York".
        allTimezones.put("America/California", "America/Los_Angeles");
        allTimezones.put("America/Washington", "America/Los_Angeles");

        allTimezones.put("America/Colorado", "America/Denver");
        allTimezones.put("America/Montana", "America/Denver");
        allTimezones.put("America/Utah", "America/Denver");
        allTimezones.put("America/Wyoming", "America/Denver");
        allTimezones.put("America/New_Mexico", "America/Denver");

        allTimezones.put("America/Arizona", "America/Phoenix");

        allTimezones.put("America/Alabama", "America/Chicago");
        allTimezones.put("America/Arkansas", "America/Chicago");
        allTimezones.put("America/Illinois", "America/Chicago");
        allTimezones.put("America/Iowa", "America/Chicago");
        allTimezones.put("America/Louisiana", "America/Chicago");
        allTimezones.put("America/Minnesota", "America/Chicago");
        allTimezones.put("America/Mississippi", "America/Chicago");
        allTimezones.put("America/Missouri", "America/Chicago");
        allTimezones.put("America/Wisconsin", "America/Chicago");
        allTimezones.put("America/Oklahoma", "America/Chicago");

        allTimezones.put("America/Connecticut", "America/New_York");
        allTimezones.put("America/Delaware", "America/New_York");
        allTimezones.put("America/Maryland", "America/New_York");
        allTimezones.put("America/Georgia", "America/New_York");
        allTimezones.put("America/Maine", "America/New_York");
        allTimezones.put("America/Massachusetts", "America/New_York");
        allTimezones.put("America/New_Hampshire", "America/New_York");
        allTimezones.put("America/New_Jersey", "America/New_York");
        allTimezones.put("America/North_Carolina", "America/New_York");
        allTimezones.put("America/South_Carolina", "America/New_York");
        allTimezones.put("America/Ohio", "America/New_York");
        allTimezones.put("America/Pennsylvania", "America/New_York");
        allTimezones.put("America/Vermont", "America/New_York");
        allTimezones.put("America/Virginia", "America/New_York");
        allTimezones.put("America/West_Virginia", "America/New_York");
        allTimezones.put("America/Rhode_Island", "America/New_York");
        allTimezones.put("America/Washington_D.C.", "America/New_York");

        // The prefix of a key only decides where the name sorts; the value carries the real zone.
        // That is why "America/Hawaii" resolves to an ID under "Pacific/".
        allTimezones.put("America/Hawaii", "Pacific/Honolulu");
        allTimezones.put("America/Alaska", "America/Anchorage");

        // TEXAS --------------------------
/*
            Austin
            San Antonio
            Dallas
            Houston
            Fort Worth
            El Paso
 */

        allTimezones.put("America/Texas/Houston", "America/Chicago");    //HOUSTON
        // States that span more than one zone get a third path segment holding a city name, and no
        // plain state-level key such as "America/Texas" is added. These three-part names are not
        // IDs the platform reports, so they have meaning only through this table.
        allTimezones.put("America/Texas/Dallas", "America/Chicago");     //DALLAS
        allTimezones.put("America/Texas/Austin", "America/Chicago");     //AUSTIN
        allTimezones.put("America/Texas/San_Antonio", "America/Chicago");//SAN ANTONIO
        allTimezones.put("America/Texas/Fort_Worth", "America/Chicago"); //FORT WORTH
        // Cities on either side of a state's zone line share the same prefix and differ only in
        // their value. The key's prefix therefore never tells which zone a key resolves to.
        allTimezones.put("America/Texas/El_Paso", "America/Denver");     //EL PASO (MT time zone)
        allTimezones.put("America/Texas/Allamoore", "America/Denver");   //MT time zone

        // FLORIDA -------------------------
        allTimezones.put("America/Florida/Panama_City", "America/Chicago"); //florida has central time zone part

        /*
            Orlando
            Tallahassee
            Jacksonville
            Miami ..
            Tampa
            Daytona Beach
         */

        allTimezones.put("America/Florida/Pensacola", "America/Chicago");  //CENTRAL
        // Same pattern as Texas: each Florida city key resolves to either "America/Chicago" or
        // "America/New_York", and only the value records which side of the line the city is on.
        allTimezones.put("America/Florida/Marianna", "America/Chicago");   //CENTRAL
        allTimezones.put("America/Florida/Miami", "America/New_York");
        allTimezones.put("America/Florida/Tampa", "America/New_York");
        allTimezones.put("America/Florida/Daytona_beach", "America/New_York");
        allTimezones.put("America/Florida/Gainesville", "America/New_York");
        allTimezones.put("America/Florida/Orlando", "America/New_York");

        allTimezones.put("America/Florida/Sarasota", "America/New_York");

        allTimezones.put("America/Florida/Jacksonville", "America/New_York");
        allTimezones.put("America/Florida/Tallahassee", "America/New_York");
        allTimezones.put("America/Florida/Apalachicola", "America/New_York");



        // NEBRASKA -----------------------
        /*
            Omaha
            Lincoln ---> CENTRAL (like most of Nebraska - except of pretty small area at west)
            Gordon
         */

        allTimezones.put("America/Nebraska/Lincoln", "America/Chicago");        //CENTRAL
        // As with the other split states, a Nebraska name has to be one of these city keys, since
        // there is no "America/Nebraska" entry.
        allTimezones.put("America/Nebraska/Omaha", "America/Chicago");          //CENTRAL
        allTimezones.put("America/Nebraska/Lexington", "America/Chicago");      //CENTRAL
        allTimezones.put("America/Nebraska/Valentine", "America/Chicago");      //CENTRAL
        allTimezones.put("America/Nebraska/North_Platte", "America/Chicago");  //CENTRAL
        allTimezones.put("America/Nebraska/Norfolk", "America/Chicago");        //CENTRAL
        allTimezones.put("America/Nebraska/Bellevue", "America/Chicago");       //CENTRAL
        allTimezones.put("America/Nebraska/Ogallala", "America/Denver");   //MOUNTAIN
        allTimezones.put("America/Nebraska/Imperial", "America/Denver");   //MOUNTAIN



        /*
            Portland
            Salem  --> PACIFIC
         */
        allTimezones.put("America/Oregon/Salem", "America/Los_Angeles");
        // Most Oregon keys resolve to "America/Los_Angeles". The two keys after the blank line are
        // the only Oregon keys that resolve to "America/Denver".
        allTimezones.put("America/Oregon/Eugene", "America/Los_Angeles");
        allTimezones.put("America/Oregon/Portland", "America/Los_Angeles");
        allTimezones.put("America/Oregon/Ashland", "America/Los_Angeles");

        allTimezones.put("America/Oregon/Ontario", "America/Denver");
        allTimezones.put("America/Oregon/Jordan_Valley", "America/Denver");

        /*
            Boise
            Post Fall
            Sandpoint
            Coeur d'Alene
            Twin Falls
            Idaho Falls
            Pocatello
         */

        allTimezones.put("America/Idaho/Moscow", "America/Los_Angeles");        //NORTH IDAHO - PACIFIC
        // Keys are compared exactly, with case and underscores significant. A name such as
        // "America/Idaho/Coeur_d_Alene" must therefore be stored elsewhere in precisely this form;
        // a saved name spelled any other way is dropped by the cleanup at the end of onCreate.
        allTimezones.put("America/Idaho/Lewiston", "America/Los_Angeles");      //NORTH IDAHO - PACIFIC
        allTimezones.put("America/Idaho/Post_Falls", "America/Los_Angeles");    //NORTH IDAHO - PACIFIC
        allTimezones.put("America/Idaho/Sandpoint", "America/Los_Angeles");     //NORTH IDAHO - PACIFIC
        allTimezones.put("America/Idaho/Coeur_d_Alene", "America/Los_Angeles"); //NORTH IDAHO - PACIFIC

        allTimezones.put("America/Idaho/Boise", "America/Denver");              //SOUTH IDAHO - MOUNTAIN
        allTimezones.put("America/Idaho/Twin_Falls", "America/Denver");         //SOUTH IDAHO - MOUNTAIN
        allTimezones.put("America/Idaho/Pocatello", "America/Denver");          //SOUTH IDAHO - MOUNTAIN
        allTimezones.put("America/Idaho/Idaho_Falls", "America/Denver");        //SOUTH IDAHO - MOUNTAIN


        /*
            Upper Peninsula counties bordering Wisconsin --> CENTRAL

            Detroit, Grand Rapids, Flint, Marquette --> EASTERN
         */

        allTimezones.put("America/Michigan/Menominee", "America/Menominee");
        // Upper Peninsula keys resolve to "America/Chicago" and the rest of Michigan to
        // "America/New_York". The Menominee key just above is the one Michigan key that points at
        // a zone ID named after the city itself.
        allTimezones.put("America/Michigan/Iron_Mountain", "America/Chicago");
        allTimezones.put("America/Michigan/Dickson", "America/Chicago");
        allTimezones.put("America/Michigan/Gogebic", "America/Chicago");

        allTimezones.put("America/Michigan/Detroit", "America/New_York");
        allTimezones.put("America/Michigan/Flint", "America/New_York");
        allTimezones.put("America/Michigan/Ann_Arbor", "America/New_York");
        allTimezones.put("America/Michigan/Lansing", "America/New_York");

        allTimezones.put("America/Michigan/Grand_Rapids", "America/New_York");
        allTimezones.put("America/Michigan/Traverse_City", "America/New_York");
        allTimezones.put("America/Michigan/Marquette", "America/New_York");

        /*
            Kansas City
            Wichita
            Topeka
            Salina
            Hays - CENTRAL
            Goodland - MOUNTAIN
         */

        allTimezones.put("America/Kansas/Kansas_City", "America/Chicago");        //CENTRAL
        // Together with "Kansas_City", six Kansas keys resolve to "America/Chicago". The four from
        // "Goodland" down resolve to "America/Denver".
        allTimezones.put("America/Kansas/Hays", "America/Chicago");
        allTimezones.put("America/Kansas/Topeka", "America/Chicago");
        allTimezones.put("America/Kansas/Salina", "America/Chicago");
        allTimezones.put("America/Kansas/Wichita", "America/Chicago");
        allTimezones.put("America/Kansas/Bird_City", "America/Chicago");

        allTimezones.put("America/Kansas/Goodland", "America/Denver");             //MOUNTAIN
        allTimezones.put("America/Kansas/Sherman", "America/Denver");
        allTimezones.put("America/Kansas/Wallace", "America/Denver");
        allTimezones.put("America/Kansas/Hamilton", "America/Denver");


        /*
            Memphis [CT - CENTRAL]
            Knoxville [EASTERN]
            Chattanooga [EASTERN]
            Nashville [CENTRAL]
         */

        allTimezones.put("America/Tennessee/Nashville", "America/Chicago");
        // Four Tennessee keys resolve to Central and three to Eastern. When a city is added, one
        // of the two values has to be chosen by hand, because nothing derives the zone from the
        // name.
        allTimezones.put("America/Tennessee/Jackson", "America/Chicago");
        allTimezones.put("America/Tennessee/Memphis", "America/Chicago");
        allTimezones.put("America/Tennessee/Clarksville", "America/Chicago");

        allTimezones.put("America/Tennessee/Knoxville", "America/New_York");
        allTimezones.put("America/Tennessee/Bristol", "America/New_York");
        allTimezones.put("America/Tennessee/Chattanooga", "America/New_York");


        /*
            Sioux Falls
            Pierre
            Mobridge
            Aberdeen - CENTRAL
            Spearfish
            Rapid City
            Belle Fourche - MOUNTAIN
         */

        allTimezones.put("America/South_Dakota/Sioux_Falls", "America/Chicago");
        // South Dakota is split the same way: five keys resolve to "America/Chicago" and the three
        // after the blank line resolve to "America/Denver".
        allTimezones.put("America/South_Dakota/Pierre", "America/Chicago");
        allTimezones.put("America/South_Dakota/Brookings", "America/Chicago");
        allTimezones.put("America/South_Dakota/Aberdeen", "America/Chicago");
        allTimezones.put("America/South_Dakota/Mobridge", "America/Chicago");

        allTimezones.put("America/South_Dakota/Spearfish", "America/Denver");
        allTimezones.put("America/South_Dakota/Rapid_City", "America/Denver");
        allTimezones.put("America/South_Dakota/Belle_Fourche", "America/Denver");


        // NEVADA ---------------------------
        allTimezones.put("America/Nevada/Las_Vegas", "America/Los_Angeles");  //PACIFIC
        // Every Nevada key except "West_Wendover" resolves to "America/Los_Angeles".
        allTimezones.put("America/Nevada/Carson_City", "America/Los_Angeles"); //PACIFIC
        allTimezones.put("America/Nevada/Elko", "America/Los_Angeles");        //PACIFIC
        allTimezones.put("America/Nevada/Fallon", "America/Los_Angeles");      //PACIFIC
        allTimezones.put("America/Nevada/Winnemucca", "America/Los_Angeles");  //PACIFIC

        allTimezones.put("America/Nevada/West_Wendover", "America/Denver");

        /*
            Lexington
            Frankfort
            Louisvile
            Campbellsville
            Owensboro
            Glasgow
            Bowling Green
         */

        allTimezones.put("America/Kentucky/Lexington", "America/Louisville");  //EASTERN -- but uses Louisville tz which is a bit different that NY
        // The eastern Kentucky keys point at "America/Louisville" and the western ones at
        // "America/Chicago". The two groups therefore resolve to different IDs even though they
        // share one prefix.
        allTimezones.put("America/Kentucky/Summit", "America/Louisville");      //EASTERN -- but uses Louisville tz which is a bit different that NY
        allTimezones.put("America/Kentucky/Campbellsville", "America/Louisville"); //EASTERN -- but uses Louisville tz which is a bit different that NY
        allTimezones.put("America/Kentucky/Frankfort", "America/Louisville");  //EASTERN -- but uses Louisville tz which is a bit different that NY

        allTimezones.put("America/Kentucky/Glasgow", "America/Chicago");
        allTimezones.put("America/Kentucky/Owensboro", "America/Chicago");
        allTimezones.put("America/Kentucky/Bowling_Green", "America/Chicago");
        allTimezones.put("America/Kentucky/Paducah", "America/Chicago");

        /*
            Fort Wayne
            South Bend
            Bloomington
            Gary
            Evansville – CENTRAL !
            Hammond – CENTRAL !
         */

        allTimezones.put("America/Indiana/Fort_Wayne", "America/New_York");
        // The tz database also uses the "America/Indiana/" prefix for real IDs, which the loop has
        // already added. These city keys sort among those IDs. A new city name must not equal one
        // of them, or its put would replace that ID's identity mapping.
        allTimezones.put("America/Indiana/South_Bend", "America/New_York");
        allTimezones.put("America/Indiana/Bloomington", "America/New_York");

        allTimezones.put("America/Indiana/Gary", "America/Chicago");
        allTimezones.put("America/Indiana/Evansville", "America/Chicago");
        allTimezones.put("America/Indiana/Hammond", "America/Chicago");

        //ND – North Dakota
/*
    Fargo
    Bismarck
    Grand Forks
    Dickinson  --> MT

 */

        allTimezones.put("America/North_Dakota/Dickinson", "America/Denver");
        // The same rule applies here: real "America/North_Dakota/" IDs from the loop share this
        // prefix, so a hand-written key that matched one would replace its identity value.
        allTimezones.put("America/North_Dakota/Bismarck", "America/Chicago");
        allTimezones.put("America/North_Dakota/Grand_Forks", "America/Chicago");
        allTimezones.put("America/North_Dakota/Fargo", "America/Chicago");
        allTimezones.put("America/North_Dakota/Minot", "America/Chicago");
        allTimezones.put("America/North_Dakota/Williston", "America/Chicago");

        // Each country name under "America/" resolves to one zone ID. The TreeMap treats
        // "America/Equador" and "America/Equador/Galapagos" as unrelated strings, so a country key
        // and a deeper key can coexist with different values.
        allTimezones.put("America/Peru", "America/Lima");
        allTimezones.put("America/Chile", "America/Santiago");
        allTimezones.put("America/Colombia", "America/Bogota");
        allTimezones.put("America/Equador", "America/Guayaquil");
        allTimezones.put("America/Equador/Galapagos", "Pacific/Galapagos");
        allTimezones.put("America/Paraguay", "America/Asuncion");
        allTimezones.put("America/Bolivia", "America/La_Paz");
        allTimezones.put("America/Uruguay", "America/Montevideo");
        allTimezones.put("America/French_Guiana", "America/Cayenne");
        allTimezones.put("America/Venezuela", "America/Caracas");


        // Brazil has no plain country key; "America/Brazil/Brasil" is the closest. Most of these
        // keys resolve to the ID that carries the same city name, and a few, such as
        // "Rio_de_Janeiro" and "Brasil", reuse another city's ID.
        allTimezones.put("America/Brazil/Rio_Branco", "America/Rio_Branco");
        allTimezones.put("America/Brazil/Manaus", "America/Manaus");
        allTimezones.put("America/Brazil/Sao_Paulo", "America/Sao_Paulo");
        allTimezones.put("America/Brazil/Fortaleza", "America/Fortaleza");
        allTimezones.put("America/Brazil/Recife", "America/Recife");
        allTimezones.put("America/Brazil/Fernando_de_Noronha", "America/Noronha");
        allTimezones.put("America/Brazil/Rio_de_Janeiro", "America/Fortaleza");
        allTimezones.put("America/Brazil/Bahia", "America/Bahia");
        allTimezones.put("America/Brazil/Boa_Vista", "America/Boa_Vista");
        allTimezones.put("America/Brazil/Santarem", "America/Santarem");
        allTimezones.put("America/Brazil/Acre", "Brazil/Acre");
        allTimezones.put("America/Brazil/Brasil", "America/Sao_Paulo");


        allTimezones.put("America/Falkland_Islands", "Atlantic/Stanley");
        allTimezones.put("America/Suriname", "America/Paramaribo");
        allTimezones.put("America/Trinidad_and_Tobago", "America/Port_of_Spain");
        allTimezones.put("America/Bahamas", "America/Nassau");
        allTimezones.put("America/Haiti", "America/Port-au-Prince");


        // European country names. The key's prefix need not match the value's region: for example
        // "Europe/Armenia" resolves to "Asia/Yerevan".
        allTimezones.put("Europe/Spain", "Europe/Madrid");              //SPAIN
        allTimezones.put("Europe/Spain/Canary_Islands", "Atlantic/Canary");
        allTimezones.put("Europe/Germany", "Europe/Berlin");
        allTimezones.put("Europe/France", "Europe/Paris");
        allTimezones.put("Europe/Italy", "Europe/Rome");

        allTimezones.put("Europe/Belarus", "Europe/Minsk");
        allTimezones.put("Europe/Lithuania", "Europe/Vilnius");
        allTimezones.put("Europe/Bosnia_and_Herzegovina", "Europe/Sarajevo");
        allTimezones.put("Europe/Albania", "Europe/Tirane");
        allTimezones.put("Europe/Austria", "Europe/Vienna");
        allTimezones.put("Europe/Armenia", "Asia/Yerevan");
        allTimezones.put("Europe/Belgium", "Europe/Brussels");
        allTimezones.put("Europe/Bulgaria", "Europe/Sofia");
        allTimezones.put("Europe/Croatia", "Europe/Zagreb");
        allTimezones.put("Europe/Czech_Republic", "Europe/Prague");
        allTimezones.put("Europe/Denmark", "Europe/Copenhagen");
        allTimezones.put("Europe/Estonia", "Europe/Tallinn");
        allTimezones.put("Europe/Finland", "Europe/Helsinki");
        allTimezones.put("Europe/Greece", "Europe/Athens");
        allTimezones.put("Europe/Hungary", "Europe/Budapest");
        allTimezones.put("Europe/Ireland", "Europe/Dublin");
        allTimezones.put("Europe/Kosovo", "Europe/Belgrade");


        allTimezones.put("Europe/Serbia", "Europe/Belgrade");
        allTimezones.put("Europe/Latvia", "Europe/Riga");
        allTimezones.put("Europe/Liechtenstein", "Europe/Vaduz");
        allTimezones.put("Europe/Macedonia", "Europe/Skopje");
        allTimezones.put("Europe/Moldova", "Europe/Tiraspol");
        allTimezones.put("Europe/Montenegro", "Europe/Podgorica");
        allTimezones.put("Europe/Netherlands", "Europe/Amsterdam");
        allTimezones.put("Europe/Norway", "Europe/Oslo");
        allTimezones.put("Europe/Romania", "Europe/Bucharest");
        allTimezones.put("Europe/Slovakia", "Europe/Bratislava");


        allTimezones.put("Europe/Slovenia", "Europe/Ljubljana");
        allTimezones.put("Europe/Sweden", "Europe/Stockholm");
        allTimezones.put("Europe/Switzerland", "Europe/Zurich");


        // Five names here all resolve to "Europe/London". Each one is a separate key, so each is
        // kept or dropped on its own when saved zones are checked.
        allTimezones.put("Europe/United_Kingdom", "Europe/London");
        allTimezones.put("Europe/England", "Europe/London");
        allTimezones.put("Europe/Wales", "Europe/London");
        allTimezones.put("Europe/Scotland", "Europe/London");
        allTimezones.put("Europe/Northern_Ireland", "Europe/London");

        // Ukrainian city keys are divided among three values according to the city: six go to the
        // two IDs used below, and "Uzhgorod" keeps its own.
        allTimezones.put("Europe/Ukraine/Kyiv", "Europe/Tiraspol");
        allTimezones.put("Europe/Ukraine/Odesa", "Europe/Tiraspol");
        allTimezones.put("Europe/Ukraine/Dnipro", "Europe/Tiraspol");
        allTimezones.put("Europe/Ukraine/Kharkiv", "Europe/Tiraspol");

        allTimezones.put("Europe/Ukraine/Sevastopol", "Europe/Minsk");
        allTimezones.put("Europe/Ukraine/Donetsk", "Europe/Minsk");


        allTimezones.put("Europe/Ukraine/Uzhgorod", "Europe/Uzhgorod");

        //TBILISI
        allTimezones.put("Asia/Georgia", "Asia/Tbilisi");


        //ASTANA
        allTimezones.put("Asia/Kazakhstan/Almaty", "Asia/Almaty");
        // "Almaty" and the three keys after it resolve to "Asia/Almaty", while "Aqtobe" and "Oral"
        // each resolve to their own ID.
        allTimezones.put("Asia/Kazakhstan/Karaganda", "Asia/Almaty");
        allTimezones.put("Asia/Kazakhstan/Astana", "Asia/Almaty");
        allTimezones.put("Asia/Kazakhstan/Shymkent", "Asia/Almaty");

        allTimezones.put("Asia/Kazakhstan/Aqtobe", "Asia/Aqtobe");
        allTimezones.put("Asia/Kazakhstan/Oral", "Asia/Oral");


        // One zone ID per country name. Because every key is under "Asia/", these names interleave
        // alphabetically with the platform's own Asia IDs in iteration order.
        allTimezones.put("Asia/Philippines", "Asia/Manila");
        allTimezones.put("Asia/Vietnam", "Asia/Ho_Chi_Minh");
        allTimezones.put("Asia/Laos", "Asia/Vientiane");
        allTimezones.put("Asia/Cambodia", "Asia/Phnom_Penh");
        allTimezones.put("Asia/Thailand", "Asia/Bangkok");
        allTimezones.put("Asia/Taiwan", "Asia/Taipei");
        allTimezones.put("Asia/Sri_Lanka", "Asia/Colombo");
        allTimezones.put("Asia/Myanmar", "Asia/Rangoon");  //BURMA is old name for Myanmar
        allTimezones.put("Asia/South_Korea", "Asia/Seoul");

        allTimezones.put("Asia/Afghanistan", "Asia/Kabul");
        allTimezones.put("Asia/Azerbaijan", "Asia/Baku");
        allTimezones.put("Asia/Cyprus", "Asia/Nicosia");
        allTimezones.put("Asia/Bhutan", "Asia/Thimphu");
        allTimezones.put("Asia/Iraq", "Asia/Baghdad");
        allTimezones.put("Asia/Bangladesh", "Asia/Dhaka");
        allTimezones.put("Asia/Jordan", "Asia/Amman");
        allTimezones.put("Asia/Kyrgyzstan", "Asia/Bishkek");
        allTimezones.put("Asia/Lebanon", "Asia/Beirut");
        allTimezones.put("Asia/Malaysia", "Asia/Kuala_Lumpur");
        allTimezones.put("Asia/Nepal", "Asia/Kathmandu");
        allTimezones.put("Asia/North_Korea", "Asia/Pyongyang");
        allTimezones.put("Asia/Oman", "Asia/Muscat");
        allTimezones.put("Asia/Pakistan", "Asia/Karachi");
        allTimezones.put("Asia/Palestine", "Asia/Gaza");
        allTimezones.put("Asia/Saudi_Arabia", "Asia/Riyadh");
        allTimezones.put("Asia/Syria", "Asia/Damascus");
        allTimezones.put("Asia/Tajikistan", "Asia/Dushanbe");
        allTimezones.put("Asia/Timor-Leste", "Asia/Dili");
        allTimezones.put("Asia/Turkmenistan", "Asia/Ashgabat");
        allTimezones.put("Asia/United_Arab_Emirates", "Asia/Dubai");
        allTimezones.put("Asia/Uzbekistan", "Asia/Tashkent");
        allTimezones.put("Asia/Yemen", "Asia/Aden");

        allTimezones.put("Asia/China", "Asia/Shanghai");

        // The nine keys starting here all resolve to "Asia/Kolkata". Unlike Indonesia or Russia
        // below, the Indian city names sit directly under "Asia/" with no country segment.
        allTimezones.put("Asia/India", "Asia/Kolkata");
        allTimezones.put("Asia/Chennai", "Asia/Kolkata");
        allTimezones.put("Asia/Surat", "Asia/Kolkata");
        allTimezones.put("Asia/Pune", "Asia/Kolkata");
        allTimezones.put("Asia/Ahmedabad", "Asia/Kolkata");
        allTimezones.put("Asia/Hyderabad", "Asia/Kolkata");
        allTimezones.put("Asia/Bangalore", "Asia/Kolkata");
        allTimezones.put("Asia/Mumbai", "Asia/Kolkata");
        allTimezones.put("Asia/New_Delhi", "Asia/Kolkata");


        // Keys named after the four Indonesian zone cities map to those IDs, and other cities
        // reuse one of them. For example, "Medan" and the five keys after it resolve to
        // "Asia/Jakarta".
        allTimezones.put("Asia/Indonesia/Jakarta", "Asia/Jakarta");
        allTimezones.put("Asia/Indonesia/Makassar", "Asia/Makassar");
        allTimezones.put("Asia/Indonesia/Pontianak", "Asia/Pontianak");
        allTimezones.put("Asia/Indonesia/Jayapura", "Asia/Jayapura");
        allTimezones.put("Asia/Indonesia/Manokwari", "Asia/Jayapura"); // MANOKWARI is in the border of Jayapura

        allTimezones.put("Asia/Indonesia/Medan", "Asia/Jakarta");
        allTimezones.put("Asia/Indonesia/Surabaya", "Asia/Jakarta");
        allTimezones.put("Asia/Indonesia/Bandung", "Asia/Jakarta");
        allTimezones.put("Asia/Indonesia/Bekasi", "Asia/Jakarta");
        allTimezones.put("Asia/Indonesia/Semarang", "Asia/Jakarta");
        allTimezones.put("Asia/Indonesia/Tangerang", "Asia/Jakarta");


        // Three Mongolian keys map to the ID of the same name, and "Darkhan" and "Erdenet" reuse
        // two of them.
        allTimezones.put("Asia/Mongolia/Hovd", "Asia/Hovd");
        allTimezones.put("Asia/Mongolia/Ulaanbaatar", "Asia/Ulaanbaatar");
        allTimezones.put("Asia/Mongolia/Choibalsan", "Asia/Choibalsan");

        allTimezones.put("Asia/Mongolia/Darkhan", "Asia/Ulaanbaatar");
        allTimezones.put("Asia/Mongolia/Erdenet", "Asia/Choibalsan");


        // Russian keys are split by prefix: the European cities are under "Europe/Russia/" and the
        // rest under "Asia/Russia/". The two halves therefore sort in separate parts of the table
        // even though they name one country.
        allTimezones.put("Europe/Russia/Kaliningrad", "Europe/Kaliningrad");
        allTimezones.put("Europe/Russia/Moscow", "Europe/Moscow");
        allTimezones.put("Europe/Russia/Murmansk", "Europe/Moscow");
        allTimezones.put("Europe/Russia/Samara", "Europe/Samara");
        allTimezones.put("Europe/Russia/Saint_Petersburg", "Europe/Moscow");
        allTimezones.put("Europe/Russia/Volgograd", "Europe/Volgograd");
        allTimezones.put("Asia/Russia/Omsk", "Asia/Omsk");
        allTimezones.put("Asia/Russia/Krasnoyarsk", "Asia/Krasnoyarsk");
        allTimezones.put("Asia/Russia/Novosibirsk", "Asia/Novosibirsk");
        allTimezones.put("Asia/Russia/Irkutsk", "Asia/Irkutsk");
        allTimezones.put("Asia/Russia/Vladivostok", "Asia/Vladivostok");
        allTimezones.put("Asia/Russia/Magadan", "Asia/Magadan");
        allTimezones.put("Asia/Russia/Anadyr", "Asia/Anadyr");
        allTimezones.put("Asia/Russia/Kamchatka", "Asia/Kamchatka");

        allTimezones.put("Asia/Russia/Yekaterinburg", "Asia/Yekaterinburg");
        allTimezones.put("Asia/Russia/Yakutsk", "Asia/Yakutsk");
        allTimezones.put("Asia/Russia/Chita", "Asia/Yakutsk");

        allTimezones.put("Asia/Russia/Tiksi", "Asia/Yakutsk");
        allTimezones.put("Asia/Russia/Dudinka", "Asia/Krasnoyarsk");
        allTimezones.put("Asia/Russia/Tura", "Asia/Krasnoyarsk");
        allTimezones.put("Asia/Russia/Novokuznetsk", "Asia/Novokuznetsk");
        allTimezones.put("Asia/Russia/Cherskiy", "Asia/Magadan");
        allTimezones.put("Asia/Russia/Okhotsk", "Asia/Vladivostok");
        allTimezones.put("Asia/Russia/Chelyabinsk", "Asia/Yekaterinburg");


        // African country names, one zone ID each. "Cote_d'Ivoire" and "Ivory_Coast" are two
        // spellings stored as separate keys with the same value. Keys may contain an apostrophe,
        // so any store holding these names must keep it intact for the exact-match check at the
        // end.
        allTimezones.put("Africa/Algeria", "Africa/Algiers");
        allTimezones.put("Africa/Angola", "Africa/Luanda");
        allTimezones.put("Africa/Benin", "Africa/Porto-Novo");
        allTimezones.put("Africa/Botswana", "Africa/Gaborone");
        allTimezones.put("Africa/Burkina_Faso", "Africa/Ouagadougou");
        allTimezones.put("Africa/Burundi", "Africa/Bujumbura");
        allTimezones.put("Africa/Cabo_Verde", "Atlantic/Cape_Verde");
        allTimezones.put("Africa/Cameroon", "Africa/Douala");
        allTimezones.put("Africa/Central_African_Republic", "Africa/Bangui");
        allTimezones.put("Africa/Chad", "Africa/Ndjamena");
        allTimezones.put("Africa/Cote_d'Ivoire", "Africa/Abidjan");
        allTimezones.put("Africa/Ivory_Coast", "Africa/Abidjan");
        allTimezones.put("Africa/Eritrea", "Africa/Asmara");
        allTimezones.put("Africa/Ethiopia", "Africa/Addis_Ababa");
        allTimezones.put("Africa/Equatorial_Guinea", "Africa/Malabo");
        allTimezones.put("Africa/Gabon", "Africa/Libreville");
        allTimezones.put("Africa/Gambia", "Africa/Banjul");
        allTimezones.put("Africa/Ghana", "Africa/Accra");
        allTimezones.put("Africa/Guinea", "Africa/Conakry");
        allTimezones.put("Africa/Guinea-Bissau", "Africa/Bissau");
        allTimezones.put("Africa/Kenya", "Africa/Nairobi");
        allTimezones.put("Africa/Lesotho", "Africa/Maseru");
        allTimezones.put("Africa/Liberia", "Africa/Monrovia");
        allTimezones.put("Africa/Madagascar", "Indian/Antananarivo");
        allTimezones.put("Africa/Malawi", "Africa/Blantyre");
        allTimezones.put("Africa/Mali", "Africa/Bamako");
        allTimezones.put("Africa/Mauritania", "Africa/Nouakchott");
        allTimezones.put("Africa/Morocco", "Africa/Casablanca");
        allTimezones.put("Africa/Mozambique", "Africa/Maputo");
        allTimezones.put("Africa/Namibia", "Africa/Windhoek");
        allTimezones.put("Africa/Niger", "Africa/Niamey");
        allTimezones.put("Africa/Nigeria", "Africa/Lagos");
        allTimezones.put("Africa/Rwanda", "Africa/Kigali");
        allTimezones.put("Africa/Senegal", "Africa/Dakar");
        allTimezones.put("Africa/Seychelles", "Indian/Mahe");
        allTimezones.put("Africa/Sierra_Leone", "Africa/Freetown");
        allTimezones.put("Africa/Somalia", "Africa/Mogadishu");
        allTimezones.put("Africa/South_Sudan", "Africa/Khartoum");
        allTimezones.put("Africa/Sudan", "Africa/Khartoum");
        allTimezones.put("Africa/Swaziland", "Africa/Mbabane");
        allTimezones.put("Africa/Tanzania", "Africa/Dar_es_Salaam");
        allTimezones.put("Africa/Togo", "Africa/Lome");
        allTimezones.put("Africa/Tunisia", "Africa/Tunis");
        allTimezones.put("Africa/Uganda", "Africa/Kampala");
        allTimezones.put("Africa/Zambia", "Africa/Lusaka");
        allTimezones.put("Africa/Zimbabwe", "Africa/Harare");
        allTimezones.put("Africa/Congo", "Africa/Brazzaville");


        // KINSHASA (democratic Congo)
        allTimezones.put("Africa/DR_Congo/Kinshasa", "Africa/Kinshasa");
        // DR Congo city keys are split between "Africa/Kinshasa" and "Africa/Lubumbashi"; the
        // trailing notes give the offset each group follows.
        allTimezones.put("Africa/DR_Congo/Kikwit", "Africa/Kinshasa"); //-- UTC+01:00,

        allTimezones.put("Africa/DR_Congo/Mbandaka", "Africa/Kinshasa"); //-- UTC+01:00,

        //LUBUMBASHI
        allTimezones.put("Africa/DR_Congo/Lubumbashi", "Africa/Lubumbashi");
        allTimezones.put("Africa/DR_Congo/Bukavu", "Africa/Lubumbashi"); //-- UTC+02:00,
        allTimezones.put("Africa/DR_Congo/Mbuji_Mayi", "Africa/Lubumbashi"); //-- UTC+02:00,
        allTimezones.put("Africa/DR_Congo/Kisangani", "Africa/Lubumbashi"); //-- UTC+02:00,

        allTimezones.put("Africa/Benin", "Africa/Porto-Novo");

        //SOUTH AFRICA:

        allTimezones.put("Africa/South_Africa/Johannesburg", "Africa/Johannesburg");
        // The South African city keys all resolve to "Africa/Johannesburg"; the one exception is
        // the "Marion_Island" key below.
        allTimezones.put("Africa/South_Africa/Durban", "Africa/Johannesburg");
        allTimezones.put("Africa/South_Africa/Cape_Town", "Africa/Johannesburg");
        allTimezones.put("Africa/South_Africa/Port_Elizabeth", "Africa/Johannesburg");
        allTimezones.put("Africa/South_Africa/Pretoria", "Africa/Johannesburg");
        allTimezones.put("Africa/South_Africa/Rustenburg", "Africa/Johannesburg");

        allTimezones.put("Africa/South_Africa/Marion_Island", "Africa/Djibouti");


        //Oceania
        allTimezones.put("Pacific/New_Zealand/Auckland", "Pacific/Auckland");
        // The mainland New Zealand city keys resolve to "Pacific/Auckland", and the Chatham
        // Islands key has its own ID further down.
        allTimezones.put("Pacific/New_Zealand/Christchurch", "Pacific/Auckland");
        allTimezones.put("Pacific/New_Zealand/Wellington", "Pacific/Auckland");

        allTimezones.put("Pacific/New_Zealand/Tauranga", "Pacific/Auckland");
        allTimezones.put("Pacific/New_Zealand/Hamilton", "Pacific/Auckland");

        allTimezones.put("Pacific/New_Zealand/Chatham_Islands", "Pacific/Chatham");

        // Values are plain strings that this table never looks up again. The "Etc/GMT-11" stored
        // for Vanuatu is used as written and is not changed by the Etc/GMT key swap below.
        allTimezones.put("Pacific/Marshall_Islands", "Pacific/Majuro");
        allTimezones.put("Pacific/Vanuatu", "Etc/GMT-11");
        allTimezones.put("Pacific/Solomon_Islands", "Pacific/Guadalcanal");


        // ETC/GMT - the sign in Etc/GMT ids is inverted, so each one is mapped to its opposite
        allTimezones.put("Etc/GMT-1", "Etc/GMT+1");
        // Worked example: under the tz convention, "Etc/GMT-5" means five hours ahead of UTC. The
        // key "Etc/GMT-5" therefore resolves to "Etc/GMT+5", five hours behind UTC, so the key
        // reads with the usual sign. These puts overwrite identity entries the loop created. Only
        // offsets 1 to 12 in each direction are swapped; any other Etc/GMT key from the loop still
        // maps to itself.
        allTimezones.put("Etc/GMT-2", "Etc/GMT+2");
        allTimezones.put("Etc/GMT-3", "Etc/GMT+3");
        allTimezones.put("Etc/GMT-4", "Etc/GMT+4");
        allTimezones.put("Etc/GMT-5", "Etc/GMT+5");
        allTimezones.put("Etc/GMT-6", "Etc/GMT+6");
        allTimezones.put("Etc/GMT-7", "Etc/GMT+7");
        allTimezones.put("Etc/GMT-8", "Etc/GMT+8");
        allTimezones.put("Etc/GMT-9", "Etc/GMT+9");
        allTimezones.put("Etc/GMT-10", "Etc/GMT+10");
        allTimezones.put("Etc/GMT-11", "Etc/GMT+11");
        allTimezones.put("Etc/GMT-12", "Etc/GMT+12");

        // The mirror block. Each of the 24 swapped keys is written once across the two blocks, and
        // neither block reads the map, so the order of the blocks does not matter.
        allTimezones.put("Etc/GMT+1", "Etc/GMT-1");
        allTimezones.put("Etc/GMT+2", "Etc/GMT-2");
        allTimezones.put("Etc/GMT+3", "Etc/GMT-3");
        allTimezones.put("Etc/GMT+4", "Etc/GMT-4");
        allTimezones.put("Etc/GMT+5", "Etc/GMT-5");
        allTimezones.put("Etc/GMT+6", "Etc/GMT-6");
        allTimezones.put("Etc/GMT+7", "Etc/GMT-7");
        allTimezones.put("Etc/GMT+8", "Etc/GMT-8");
        allTimezones.put("Etc/GMT+9", "Etc/GMT-9");
        allTimezones.put("Etc/GMT+10", "Etc/GMT-10");
        allTimezones.put("Etc/GMT+11", "Etc/GMT-11");
        allTimezones.put("Etc/GMT+12", "Etc/GMT-12");



        // drop saved zones that are no longer known and persist the cleaned set
        if (SharedPref.getSavedZones() != null) {
            // getSavedZones is called twice, once for the null test and once for the copy. When it
            // returns null, savedZones stays empty and nothing is written back.
            savedZones.addAll(SharedPref.getSavedZones());

            // containsAll is a cheap pre-check. When every saved name is still a key, the loop and
            // the write are skipped, so storage is only touched when something is removed.
            if (!allTimezones.keySet().containsAll(savedZones)) {
                // Entries are removed through the iterator. Calling savedZones.remove inside an
                // enhanced for loop would throw ConcurrentModificationException.
                for (Iterator<String> iterator = savedZones.iterator(); iterator.hasNext(); ) {
                    String onePosition = iterator.next();
                    // On a TreeMap, keySet().contains does an exact, case-sensitive comparison in
                    // O(log n). A name survives only if it is a platform ID or one of the
                    // hand-written keys above.
                    if (!allTimezones.keySet().contains(onePosition)) {
                        iterator.remove();
                    }
                }
                // Stores a TreeSet built from the filtered list, so the persisted set is sorted
                // and any duplicate names collapse to one, while savedZones in memory keeps its
                // list order. Example: a saved list of "Asia/India" and "Foo/Bar" loses "Foo/Bar",
                // and the set holding only "Asia/India" is written.
                SharedPref.setSavedZones(new TreeSet<>(savedZones));
            }
        }


    }

}
