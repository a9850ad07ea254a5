/*
 * Holds an album's name and photo paths; Album(int) makes an "All Photos" album with null paths.
 */
package app.model;

import java.util.ArrayList;

final public class Album {
    public String name;
    public ArrayList<String> paths;

    public Album() {
    }

    public Album(int i) {
        this.name = "All Photos";
        this.paths = null;
    }
}
