package lorvitia.gamer.Cashier;

/*
Created to control player - related data
* */

class Person {
//DECLARATION:
    private int bankAcc;

    //duties[] contains: [0][1][2][3][4][5]=houseloan, carloan, insurance0, ins1, ins2, ins3
    private int duties[];

//CONSTRUCTORS:
    public Person(int bankAcc){
        this.bankAcc=bankAcc;
        // Loans start at -1 and insurance counts at 0. Duty checks only count values above 0, so
        // both mean "none".
        this.duties=new int[]{-1,-1,0,0,0,0};
    }
    public Person(int bankAcc,int houseLoan,int carLoan,int insurance0,int insurance1,int insurance2,int insurance3){
        this.bankAcc=bankAcc;
        this.duties=new int[]{houseLoan,carLoan,insurance0,insurance1,insurance2,insurance3};
    }

//METHODS:
    int getBankAccount(){
        return this.bankAcc;
    }
    int getInsurance(int index){
        // Insurance index 0..3 maps to duties[2..5].
        return duties[index+2];
    }
    int getPercent(int percent){
        // Multiplies before dividing and truncates, e.g. percent=15 and bankAcc=2000 give 300.
        // percent*bankAcc must stay within int range.
        return percent*this.bankAcc/100;
    }
    int getLoanToPay(boolean house){
        return this.duties[house?0:1];
    }
    boolean isInsurance(int index){
        return this.duties[index+2]>0;
    }
    int earn(int amount){
            this.bankAcc+=amount;
            return this.bankAcc;
        }
    int spend(int amount){
        // The balance must exceed amount; spending the exact balance fails. A success always
        // leaves a positive balance, so -1 cannot be mistaken for a result.
        if(this.bankAcc>amount) {
            this.bankAcc -= amount;
            return bankAcc;
        }else
            return -1;//signal (not enough money)
    }
    boolean hasInsurance(){
        for(int i=2;i<duties.length;i++){
            if(duties[i]>0)
                return true;
        }
        return false;
    }
    boolean hasDuty(){
        for(int i=0;i<duties.length;i++){
            if(duties[i]>0)
                return true;
        }
        return false;
    }
    boolean payLoan(boolean house,boolean first,int amount){
        // Same strict rule as spend: the exact balance is not enough, and on failure nothing
        // changes.
        if(this.bankAcc>amount) {
            //Proceed to Pay!!!:
            if(house){//if payment is for the house
                if(first){//if this is the first payment
                    // On the first payment, paying housePrices[0] clears the loan. Any other
                    // amount leaves housePrices[1] minus that amount owed, e.g. 500 - 100 = 400.
                    if(amount==Variables.housePrices[0])//if user has selected full payment
                        this.duties[0]=0;
                    else
                        this.duties[0]=Variables.housePrices[1]-amount;
                }else{
                    this.duties[0]-=amount;
                }
            }else{//if payment is for the car
                if(first){
                    if(amount==Variables.carPrices[0])
                        this.duties[1]=0;
                    else
                        this.duties[1]=Variables.carPrices[1]-amount;
                }else{
                    this.duties[1]-=amount;
                }
            }
            // The balance is charged only after the duty has been updated, and in every branch
            // that returns true.
            this.bankAcc-=amount;
            return true;
        }
        return false;//signal (not enough money)
    }
    boolean payInsurance(int index){
        if(this.bankAcc>Variables.insurancePrices[index]) {
            //Pay!!!:
            this.bankAcc-=Variables.insurancePrices[index];//edit account
            // Each purchase raises that slot's count, so isInsurance becomes true for it.
            this.duties[index+2]+=1;//edit duties
            return true;
        }
        return false;//signal (not enough money)
    }
    void useInsurance(int index,int amount){
        this.bankAcc+=amount;
        // Using a slot sets it to -1 however many were bought, so isInsurance and hasInsurance
        // then treat it as gone.
        this.duties[index+2]=-1;
    }

}
