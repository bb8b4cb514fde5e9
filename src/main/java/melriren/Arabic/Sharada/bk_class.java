package melriren.Arabic.Sharada;

/**
 * One favourite in the favourites list, with the state of its checkbox.
 */
public class bk_class {

	private String name;
	private boolean selected;

	public bk_class(String name, boolean selected)
	{
		this.name = name;
		this.selected = selected;
	}

	public String getName() { return name; }

	public boolean isSelected() { return selected; }

	public void setSelected(boolean selected) { this.selected = selected; }
}
