package amep.games.angryfrogs.menu.highscores;

/**
 * The world ranking of the players over all the levels, as the DB keeps it.
 */
public class GlobalHighscoreManager {

	// ordered by score, highest first, once read from the DB
	public static GlobalHighscore[] globalScores = new GlobalHighscore[0];

	private static GlobalHighscoreManager instance = null;

	public static GlobalHighscoreManager getInstance() {
		if (instance == null)
			instance = new GlobalHighscoreManager();
		return instance;
	}

	/**
	 * One player of the ranking.
	 */
	public class GlobalHighscore {
		public int levelsCompleted;
		public String username;
		public long score;
		// position in the ranking, from 1
		public int pos;
	}
}
