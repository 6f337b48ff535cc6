/*
 * Holds a list of cities; each City prints as its name, not its code.
 */
package com.obriren;

import java.util.List;

public class Cities {
    public List<City> city;

    public class City {
        public String name;
        public String code;

        @Override
        public String toString() {
            return name;
        }
    }
}
