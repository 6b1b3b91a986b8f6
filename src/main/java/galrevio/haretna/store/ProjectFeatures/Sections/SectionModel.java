/*
 * Plain record of a section: its id, its display name, and whether it has colours and sizes; the
 * two-argument constructor sets that flag to false.
 */
package galrevio.haretna.store.ProjectFeatures.Sections;

/**
 * class to make every object of the model
 */
public class SectionModel {
    public int id;
    public String name;
    public boolean has_color_sizes;

    public SectionModel(int id, String name) {
        this(id, name, false);
    }

    public SectionModel(int id, String name, boolean has_color_sizes) {
        this.id = id;
        this.name = name;
        this.has_color_sizes = has_color_sizes;
    }
}
