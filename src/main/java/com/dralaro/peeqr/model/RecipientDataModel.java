package com.dralaro.peeqr.model;

/**
 * One recipient form answer: key is the field key, groupKey the value entered or chosen. Text fields
 * also keep their name, example and validation regex for the error messages.
 */
public class RecipientDataModel {

    private String name;

    private String example;

    private String key;

    private String regex;

    private String groupKey;

    public RecipientDataModel(String name, String example, String key, String regex, String groupKey) {
        this.name = name;
        this.example = example;
        this.key = key;
        this.regex = regex;
        this.groupKey = groupKey;
    }

    public RecipientDataModel(String key, String groupKey) {
        this.key = key;
        this.groupKey = groupKey;
    }

    public String getName() {
        return name;
    }

    public String getExample() {
        return example;
    }

    public String getKey() {
        return key;
    }

    public String getRegex() {
        return regex;
    }

    public String getGroupKey() {
        return groupKey;
    }
}
