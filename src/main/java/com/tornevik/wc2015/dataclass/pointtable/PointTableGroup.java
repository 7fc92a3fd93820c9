/*
 * Holds five separate lists of QualifyingGroup entries, qualifyingGroup, GroupA, GroupB, GroupC
 * and Teams, each with a getter and setter. Lists are stored and returned by reference, so edits
 * made through a getter change this object. Any list never set stays null, and nothing here links
 * the contents of one list to another.
 */
package com.tornevik.wc2015.dataclass.pointtable;

import java.util.List;

public class PointTableGroup {
    private List<QualifyingGroup> qualifyingGroup;

    private List<QualifyingGroup> GroupA;

    private List<QualifyingGroup> GroupB;

    private List<QualifyingGroup> Teams;

    private List<QualifyingGroup> GroupC;



    public List<QualifyingGroup> getQualifyingGroup() {
        return qualifyingGroup;
    }

    public void setQualifyingGroup(List<QualifyingGroup> qualifyingGroup) {
        this.qualifyingGroup = qualifyingGroup;
    }

    public List<QualifyingGroup> getGroupA() {
        return GroupA;
    }

    public void setGroupA(List<QualifyingGroup> groupA) {
        GroupA = groupA;
    }

    public List<QualifyingGroup> getGroupB() {
        return GroupB;
    }

    public void setGroupB(List<QualifyingGroup> groupB) {
        GroupB = groupB;
    }

    public List<QualifyingGroup> getTeams() {
        return Teams;
    }

    public void setTeams(List<QualifyingGroup> teams) {
        Teams = teams;
    }

    public List<QualifyingGroup> getGroupC() {
        return GroupC;
    }

    public void setGroupC(List<QualifyingGroup> groupC) {
        GroupC = groupC;
    }

}
