// Stand-in for the JSON chat library's ChatPart: a JSON chat component.
package me.spoony.chatlib;

import com.google.gson.JsonObject;

import me.spoony.JSONChatLib.JSONChatHoverEventType;

public class ChatPart {

	private final JsonObject component = new JsonObject();

	public ChatPart(String text) {
		component.addProperty("text", text);
	}

	public ChatPart setHoverEvent(JSONChatHoverEventType type, String value) {
		JsonObject hoverEvent = new JsonObject();
		hoverEvent.addProperty("action", type.name().toLowerCase());
		hoverEvent.addProperty("value", value);
		component.add("hoverEvent", hoverEvent);
		return this;
	}

	public String toJSON() {
		return component.toString();
	}
}
