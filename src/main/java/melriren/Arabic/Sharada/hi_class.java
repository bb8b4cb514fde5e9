package melriren.Arabic.Sharada;

/**
 * One word in the history list, with the state of its checkbox; it holds the same as a favourite.
 */
public class hi_class extends bk_class {

	public hi_class(String name, boolean selected)
	{
		super(name, selected);
	}
}
