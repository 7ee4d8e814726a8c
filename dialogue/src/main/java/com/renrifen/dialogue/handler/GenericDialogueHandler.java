/*
 * Drives one player connection through a dialogue, acting both as a menu-based connection listener
 * and as the listener a DialogueRunner calls back. The runner pushes participants, speaker
 * changes, emotes, socials, speech and choice lists. Speech and socials become cooked actions by
 * the active speaker, with observers limited to the participants. Emotes and speaker images go
 * straight to participants that have ReceivesMessages. Choices become menus whose selections, by
 * menu action or typed number, go back to runner.handleDecision. enter must come before any menu
 * is sent, setParticipants before add, remove or output, and a speaker must be set before emote,
 * social or say.
 */
package com.renrifen.dialogue.handler;

import com.renrifen.Localization;
import com.renrifen.MUD;
import com.renrifen.action.RoomHelper;
import com.renrifen.action.cooked.Communicate;
import com.renrifen.action.cooked.CookedActionProcessor;
import com.renrifen.action.cooked.Look;
import com.renrifen.action.cooked.ParameterType;
import com.renrifen.behavior.Context;
import com.renrifen.dialogue.ActionNode;
import com.renrifen.dialogue.Choice;
import com.renrifen.dialogue.DialogueRunner;
import com.renrifen.dialogue.IDialogueListener;
import com.renrifen.ecs.ReceivesMessages;
import com.renrifen.game.MUDEntity;
import com.renrifen.io.text.TextUtil;
import com.renrifen.network.ClientConnection;
import com.renrifen.network.ClientConnection.Priority;
import com.renrifen.network.ClientConnectionListener;
import com.renrifen.network.interaction.ActionMenuItem;
import com.renrifen.network.interaction.Menu;
import com.renrifen.network.interaction.MenuHandler;
import com.renrifen.network.interaction.MenuItem;
import com.renrifen.socials.action.cooked.Social;
import com.renrifen.socials.commands.SocialType;

import java.io.IOException;
import java.lang.System.Logger.Level;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class GenericDialogueHandler extends MenuHandler implements IDialogueListener {

	private final static System.Logger logger = System.getLogger("mud.dialogue");

	/**
	 * Receives every decision the player makes in the menus built here.
	 */
	private DialogueRunner runner;
	private ActionNode toPerform;
	private boolean backIsQuit;
	private MUDEntity initiator;
	/**
	 * The list passed to setParticipants is kept by reference, so add and remove change the
	 * caller's list too.
	 */
	private List<MUDEntity> talkers;
	/**
	 * Set by enter and used for menus, decisions and leaving.
	 */
	private ClientConnection con;
	/**
	 * Current speaker whose name and actions are used for emote, social and say; compared by
	 * identity.
	 */
	private MUDEntity active;

	//-------------------------------------------------------------------
	public GenericDialogueHandler(ClientConnectionListener returnTo, DialogueRunner runner, Menu menu) {
		super(returnTo, menu);
		this.runner = runner;
	}

	//-------------------------------------------------------------------
	public void enter(ClientConnection con) {
		this.con = con;
		con.enterDialogueMode();
	}

	public void leave(ClientConnection con) {
		con.leaveDialogueMode();
		con.popConnectionListener(null);
	}

	public void performScreenRefresh(ClientConnection con) {
		logger.log(Level.WARNING, "performScreenRefresh");
		con.initializeInterface();
	}

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.dialogue.IDialogueListener#setParticipants(java.util.List)
	 */
	@Override
	public void setParticipants(List<MUDEntity> list) {
		logger.log(Level.DEBUG,"setParticipants("+list+")");
		talkers = list;
	}

	@Override
	public void addParticipant(MUDEntity value) {
		talkers.add(value);
	}

	@Override
	public void removeParticipant(MUDEntity value) {
		talkers.remove(value);
	}

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.dialogue.IDialogueListener#setActiveSpeaker(com.renrifen.game.MUDEntity)
	 */
	@Override
	public void setActiveSpeaker(MUDEntity value) {
		logger.log(Level.DEBUG,"setActiveSpeaker( {0} )", value);

		// Repeating the same speaker skips the log and the image resend.
		if (active==value)
			return;

		logger.log(Level.INFO,"active speaker changes from {0} to {1}", (active!=null)?active:"Not set", value.getTemplate());
		active = value;
		logger.log(Level.DEBUG, "speaker ={0}", value.getTemplate());
		// Without a template or image file only the active speaker changes.
		if (value.getTemplate()!=null && value.getTemplate().getImageFile()!=null) {
			Path image = value.getTemplate().getImageFile();
			logger.log(Level.INFO,"image file = "+image);
			try {
				// The image is read once and the same bytes are sent to each receiving
				// participant; a read failure only prints the stack trace, while active is already
				// updated.
				byte[] data = Files.readAllBytes(image);
				// Send image to each connection
				talkers.stream()
					.filter(ent -> ent.hasComponent(ReceivesMessages.class))
					.map(ent -> ent.getComponent(ReceivesMessages.class).get().getConnection())
					.forEach(con -> con.sendContextImage(MUD.getInstance().getWeb().getAsExternalURL(image).orElse(null), data, image.getFileName().toString(), image));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.dialogue.IDialogueListener#emote(java.lang.String)
	 */
	@Override
	public void emote(String value) {
		logger.log(Level.DEBUG,"emote({0}", value);
		Context params = new Context();
		params.put(ParameterType.VALID_OBSERVERS, talkers);
		// The line is the speaker's name passed through TextUtil.capitalize, a space, then the
		// emote text, sent immediately and unchanged to each participant.
		String fullText = TextUtil.capitalize(active.getName()) +" "+value;
		talkers.stream()
			.filter(ent -> ent.hasComponent(ReceivesMessages.class))
			.map(ent -> ent.getComponent(ReceivesMessages.class).get())
			.forEach(rcv -> rcv.sendPlain(Priority.IMMEDIATE, fullText));
	}

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.dialogue.IDialogueListener#social(java.lang.String, java.lang.String[])
	 */
	@Override
	public void social(String command, String... targets) {
		logger.log(Level.DEBUG,"social({0}", command);
		Context params = new Context();
		params.put(ParameterType.VALID_OBSERVERS, talkers);
		// The command is upper-cased to pick the SocialType, so "smile" selects SMILE; a name with
		// no matching constant makes valueOf throw IllegalArgumentException.
		SocialType type = SocialType.valueOf(command.toUpperCase());
		RoomHelper.getRoomByPosition(active, params);
		// A target name is set only for exactly one target; with none or several the social runs
		// without one.
		if (targets.length==1)
			params.put(ParameterType.TARGET_NAME, targets[0]);
		CookedActionProcessor.perform(new Social(type), active, params);
	}

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.dialogue.IDialogueListener#say(java.lang.String)
	 */
	@Override
	public void say(String text) {
		logger.log(Level.DEBUG,"say({0}) as {1}", text, active.getTemplate());
		Context params = new Context();
		params.put(ParameterType.VALID_OBSERVERS, talkers);
		// Only participants are valid observers of what the speaker says.
		CookedActionProcessor.perform(new Communicate.Say(text), active, params);
	}

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.dialogue.IDialogueListener#sendTopics(java.util.List)
	 */
	@Override
	public void sendTopics(List<Choice> choices) {
		logger.log(Level.INFO,"sendTopics({0}", choices);
		// Replacing menu means typed numbers in receivedInput refer to this newest list.
		this.menu = new Menu(Localization.getString("menu.dialog.choices"));
		menu.setMessage(Localization.getString("menu.selectchar.mess"));

		for (Choice choice : choices) {
			// Unlike sendChoices, topic items whose jump is "EXIT" are marked as exit items and
			// shown through presentDialogueTopics.
			menu.add(ActionMenuItem.builder()
					.identifier(choice.getOption())
					.label(choice.getOption())
					.userData(choice)
					.isExit("EXIT".equals(choice.getJump()))
					.onActionPerform( (o,v) -> selectedChoiceOption(choice))
					.build());
		}

		con.presentDialogueTopics(menu);
	}

	@Override
	public void hideTopics() {
		// Neither hideTopics nor showTopics changes the display; both only log.
		logger.log(Level.INFO,"hideTopics()");
	}

	@Override
	public void showTopics() {
		logger.log(Level.INFO,"showTopics()");
	}

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.dialogue.IDialogueListener#sendChoices(java.util.List)
	 */
	@Override
	public void sendChoices(List<Choice> choices) {
		logger.log(Level.DEBUG,"sendChoices({0}", choices);
		this.menu = new Menu(Localization.getString("menu.dialog.choices"));
		menu.setMessage(Localization.getString("menu.selectchar.mess"));

		for (Choice choice : choices) {
			menu.add(ActionMenuItem.builder()
					.identifier(choice.getOption())
					.label(choice.getOption())
					.userData(choice)
					.onActionPerform( (o,v) -> selectedChoiceOption(choice))
					.build());
		}

		// Choices use the ordinary menu display, and its result is stored in visualMenu.
		visualMenu = con.presentMenu(menu);
	}

	//-------------------------------------------------------------------
	private void selectedChoiceOption(Choice value) {
		logger.log(Level.ERROR,"selectedChoiceOption: "+value);
		// The decision is credited to the character bound to this connection.
		runner.handleDecision(con.getCharacter(), value);
	}

	//-------------------------------------------------------------------
	/**
	 * @see com.renrifen.dialogue.IDialogueListener#leaveDialogue()
	 */
	@Override
	public void leaveDialogue() {
		logger.log(Level.ERROR,"ENTER: leaveDialogue");
		// Dialogue mode ends before the look, so the scene output arrives outside it. The look is
		// performed by the player of this connection.
		leave(con);
		// Trigger display of the current scene
		Context context = new Context();
		// LookAround runs with an empty context for this connection's character.
		CookedActionProcessor.perform(new Look.LookAround(), con.getCharacter(), context);
	}

	//-------------------------------------------------------------------
	@Override
	public void receivedInput(ClientConnection con, String input) {
		try {
			int num = Integer.parseInt(input);
			// Numbers are 1-based: input "2" selects the item at index 1; numbers outside the
			// range fall through to the superclass handling.
			if (num>=1 && num<=menu.getItems().size()) {
				MenuItem item = menu.getItems().get(num-1);
				logger.log(Level.INFO, "Selected "+item.getLabel());
				runner.handleDecision(con.getCharacter(), (Choice)item.getUserData());
				return;
			}
			super.receivedInput(con, input);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

}
