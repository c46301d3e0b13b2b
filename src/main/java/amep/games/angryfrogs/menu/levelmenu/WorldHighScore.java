package amep.games.angryfrogs.menu.levelmenu;

/**
 * Little class containing the user's highscore information and its position in the top-10
 * highscore ranking for the specified level.
 */
public class WorldHighScore
{
	//Username
	public String username;
	//Score obtained
	public int score;
	//Absolute position if compared with the highscore of all other
	//internet users.
	public int pos;
	
	/**
	 * Placeholder entry: empty username, score 0.
	 */
	public WorldHighScore()
	{
		this.username = "";
	}
	
	public WorldHighScore(String username, int score)
	{
		this.username = username;
		this.score = score;
	}
	
	/**
	 * Sorts in place by score, highest first, by swapping each slot with any later larger score.
	 * Equal scores are never swapped.
	 */
	public static void orderHighscores(WorldHighScore[] list)
	{
		for (int j = 0; j < list.length; j++)
		{
				for (int i = j; i < list.length ; i++)
				{
					if (list[j].score < list[i].score)
					{
						WorldHighScore temp = list[j];
						list[j] = list[i];
						list[i] = temp;
					}
				}
		}
	}
}
