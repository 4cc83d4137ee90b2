package flc.ast.bean;

/**
 * One choice in the format dialog: its shown name and whether it is the picked one.
 */
public class FormatBean {
    public String name;
    public boolean isSelected;

    public FormatBean(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }
}
