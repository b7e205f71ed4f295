package models;

import java.util.ArrayList;
import java.util.List;

/** One gallery album in the collage picker, with its photos. */
public class ScrapSection {
    public final String name;
    public final List items = new ArrayList<ScrapItem>();

    public ScrapSection(String name) {
        this.name = name;
    }
}
