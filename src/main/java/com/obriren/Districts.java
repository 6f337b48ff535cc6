/*
 * Holds a list of districts; each District prints as its name, hiding its code.
 */
package com.obriren;

import java.util.List;

public class Districts {
    public List<District> district;

    public class District {
        public String name;
        public String code;

        @Override
        public String toString() {
            return name;
        }
    }
}
