/**
 * A single callback through which a setup object configures a given Game.
 */
public interface GameSetup {

	public abstract void configure(Game game);
	
}
