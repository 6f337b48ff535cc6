/*
 * Holds a list of provinces, each with a name and code.
 */
package com.obriren;

import java.util.List;

public class Provinces {

    public List<Province> province;

    public class Province {
        public String name;
        public String code;
    }
}
