/*
 * Keeps per-player clan tags in players.yml and applies them to the name tags shown above players.
 * onEnable loads that file into cCfg and registers the listener. The clantag and clantagremv
 * commands edit cCfg and write it back through saveConfig, while onNameTag reads cCfg each time a
 * viewer receives a name tag. Each entry sits under the player's exact name with nick, tag, color
 * and type fields, and the codes listed by clantagcolors are the ones onNameTag maps to chat
 * colors.
 */
package mik1313.ru.plugin;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.kitteh.tag.PlayerReceiveNameTagEvent;

public class ClanTag extends JavaPlugin implements Listener {

	public static final Logger _log = Logger.getLogger("Minecraft");
	public static FileConfiguration cfg;
    public File clansConfigFile;
    /**
     * In-memory copy of players.yml. Every edit must go through this object and then saveConfig,
     * because onNameTag reads only this object and never the file.
     */
    public FileConfiguration cCfg;

	
	@Override
	public void onEnable() {
		
		this.clansConfigFile = new File(this.getDataFolder(), "players.yml");
		// A missing file loads as an empty configuration, so the first start has no entries.
		this.cCfg = YamlConfiguration.loadConfiguration(this.clansConfigFile);
		
		_log.info("[ClanTag] Oh shit! It work! o_O");
		
		Bukkit.getPluginManager().registerEvents(this, this);
		
		// Saving straight after loading writes players.yml to disk, so the file exists even before
		// any tag is added.
		try {
		     cCfg.save(this.clansConfigFile);
		     }catch (IOException e) {
		         _log.info("ERROR::File not create");
		         }
	
	}
        
        /**
         * This writes players.yml, not config.yml, and reports a failure to the given sender.
         */
        public void saveConfig(CommandSender sender){
            try{
            cCfg.save(this.clansConfigFile);
            }catch (IOException e1) {
             // On failure the edits stay in cCfg and still affect name tags until the plugin is
             // reloaded.
             sender.sendMessage("ERROR::Configuration File not saved.");
            }
        }
        
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		cfg = this.getConfig();
		
		// Command names are matched case-insensitively and each branch is independent. The method
		// returns true for all of them, so Bukkit never prints a usage message.
		if (command.getName().equalsIgnoreCase("clantagcolors")){
		// Each code is printed in its own color, so players can see which value to pass as the
		// color argument.
		sender.sendMessage(""+ChatColor.BLACK + "0 "+ ChatColor.DARK_BLUE + "1 " + ChatColor.DARK_GREEN + "2 " + ChatColor.DARK_AQUA + "3 " + ChatColor.DARK_RED + "4 ");
		sender.sendMessage(""+ChatColor.DARK_PURPLE + "5 "+ ChatColor.GOLD + "6 " + ChatColor.GRAY + "7 " + ChatColor.DARK_GRAY + "8 " + ChatColor.BLUE + "9 ");
		sender.sendMessage(""+ChatColor.GREEN + "a " + ChatColor.AQUA + "b " + ChatColor.RED + "c " + ChatColor.LIGHT_PURPLE + "d " + ChatColor.YELLOW + "e ");
		sender.sendMessage(""+ChatColor.WHITE + "f " + ChatColor.BOLD + "l" + ChatColor.WHITE + "(Bold) " + ChatColor.ITALIC + "o" + ChatColor.WHITE+"(Italic) "+ ChatColor.MAGIC + "k"+ ChatColor.WHITE + "(k)");
		}
		
                if(command.getName().equalsIgnoreCase("clantag")) {
		
                    
                        // Operators pass even without the permission node.
                        if (!sender.hasPermission("mik1313.clantag.add") && !sender.isOp()){
                  sender.sendMessage("§4You don't have permissions.");
                }else
                       if (args.length > 0 )
                       try{
                       // Entries are keyed by the exact name in args[0], which must match the name
                       // of the named player. With fewer than four arguments, nothing is set.
						if (args.length < 4)
							throw new ArrayIndexOutOfBoundsException();
                       // For example, "/clantag Steve ABC c 1" stores Steve.nick=Steve,
                       // Steve.tag=ABC, Steve.color=c and Steve.type=1. Arguments past the fourth
                       // are ignored, and an existing entry is overwritten.
                       cCfg.set(args[0]+".nick", args[0]);
                       cCfg.set(args[0]+".tag", args[1]);
                       cCfg.set(args[0]+".color", args[2]);
                       cCfg.set(args[0]+".type", args[3]);
                       saveConfig(sender);
                       sender.sendMessage("Clan-Tag was added!");
                       }catch (ArrayIndexOutOfBoundsException e) {
                           sender.sendMessage("Invalid arguments.");
                       }
                }
                
                if(command.getName().equalsIgnoreCase("clantagremv")) {
		
                      if (!sender.hasPermission("mik1313.clantag.remove") && !sender.isOp()){
                  sender.sendMessage("§4You don't have permissions.");
                }else
                       if (args.length > 0 ){
                       
                       cCfg.set(args[0]+".nick", null);
                       cCfg.set(args[0]+".tag", null);
                       cCfg.set(args[0]+".color", null);
                       cCfg.set(args[0]+".type", null);
                       // Clearing the parent path drops the whole section, including any keys
                       // other than the four fields. A name with no entry is still saved and
                       // reported as removed.
                       cCfg.set(args[0], null);
                       saveConfig(sender);
                       sender.sendMessage("Clan-Tag was removed!");
                       }
                }
		
		return true;
	}

    @EventHandler
    public void onNameTag(PlayerReceiveNameTagEvent e) {
        
        ChatColor color = ChatColor.WHITE;
        // Permission is checked on the viewer who receives the tag, while the entry comes from the
        // named player being viewed.
        if((e.getPlayer().hasPermission("mik1313.clantag.use")) || (e.getPlayer().isOp()))
            if(e.getNamedPlayer().getName().equals(e.getNamedPlayer().getName()))
                if(!(cCfg.getString(e.getNamedPlayer().getName()) == null || cCfg.getString(e.getNamedPlayer().getName()+".nick") == null || cCfg.getString(e.getNamedPlayer().getName()+".tag") == null || cCfg.getString(e.getNamedPlayer().getName()+".color") == null || cCfg.getString(e.getNamedPlayer().getName()+".type") == null)) {

            // A color string outside these cases leaves color at WHITE. The accepted codes match
            // those shown by clantagcolors.
            switch(cCfg.getString(e.getNamedPlayer().getName()+".color")){
            case "0": color = ChatColor.BLACK;
                break;
            case "1": color = ChatColor.DARK_BLUE;
                break;
            case "2": color = ChatColor.DARK_GREEN;
                break;
            case "3": color = ChatColor.DARK_AQUA;
                break;
            case "4": color = ChatColor.DARK_RED;
                break;
            case "5": color = ChatColor.DARK_PURPLE;
                break;
            case "6": color = ChatColor.GOLD;
                break;
            case "7": color = ChatColor.GRAY;
                break;
            case "8": color = ChatColor.DARK_GRAY;
                break;
            case "9": color = ChatColor.BLUE;
                break;
            case "a": color = ChatColor.GREEN;
                break;
            case "b": color = ChatColor.AQUA;
                break;
            case "c": color = ChatColor.RED;
                break;
            case "d": color = ChatColor.LIGHT_PURPLE;
                break;
            case "e": color = ChatColor.YELLOW;
                break;
            case "f": color = ChatColor.WHITE;
                break;
            case "l": color = ChatColor.BOLD;
                break;
            case "o": color = ChatColor.ITALIC;
                break;
            case "k": color = ChatColor.MAGIC;
                break;

            }
                // type "1" puts the tag before the name, type "2" after it
                if(cCfg.getString(e.getNamedPlayer().getName()+".type").equals("1"))
                e.setTag(""+color+cCfg.getString(e.getNamedPlayer().getName()+".tag")+ChatColor.WHITE+e.getNamedPlayer().getName());
                // Any type other than "1" or "2" leaves the tag unchanged. With tag ABC and color
                // c for Steve, type 1 gives red ABC followed by white Steve, and type 2 gives
                // Steve followed by red ABC.
                if(cCfg.getString(e.getNamedPlayer().getName()+".type").equals("2"))
                e.setTag(""+e.getNamedPlayer().getName()+color+cCfg.getString(e.getNamedPlayer().getName()+".tag"));
                
                }
    }
	
	@Override
	public void onDisable() {
		_log.info("[ClanTag] Okay.");
	}

}
