package net.dorravio.improved_damage;

/**
 * Implemented by the anvil menu.
 */
public interface AnvilAftercare {

	/** Sees to a result that is already in the result slot, such as one another mod put there. */
	void improved_damage$afterResult();
}
