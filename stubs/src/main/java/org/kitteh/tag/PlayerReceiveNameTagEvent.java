// Stands in for TagAPI's event: a player's client receives another player's name tag, which listeners may change.
package org.kitteh.tag;

import org.bukkit.entity.Player;

public class PlayerReceiveNameTagEvent {

	private final Player player;
	private final Player namedPlayer;
	private String tag;

	public PlayerReceiveNameTagEvent(Player player, Player namedPlayer) {
		this.player = player;
		this.namedPlayer = namedPlayer;
		this.tag = namedPlayer.getName();
	}

	public Player getPlayer() {
		return player;
	}

	public Player getNamedPlayer() {
		return namedPlayer;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
