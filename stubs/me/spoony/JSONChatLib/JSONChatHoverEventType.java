// Stand-in for the JSON chat library's hover event types.
package me.spoony.JSONChatLib;

public enum JSONChatHoverEventType {
	SHOW_TEXT
}
